package com.zalnovio.wjqwe.base

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

class MyApplication : Application() {

    private var coreAdReady = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** The ad core's configuration: the application's manifest meta-data. */
    fun getSdkConfiguration(): Bundle =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()

    fun initCoreAd() {
        coreAdReady = true
    }

    /** Whether the ad core has been started, so that an ad screen may follow. */
    fun isArrived(): Boolean = coreAdReady

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
