package com.zalnovio.wjqwe.utils

import android.content.Context
import com.zalnovio.wjqwe.R
import com.zalnovio.wjqwe.StringFog
import com.zalnovio.wjqwe.model.FinishItemModel
import com.zalnovio.wjqwe.model.FinishModel
import java.util.concurrent.TimeUnit

fun Context.checkDailyBooster(): Boolean {
    val lastTime = SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L) as Long
    return System.currentTimeMillis() - lastTime < TimeUnit.MINUTES.toMillis(30)
}

fun Context.checkNet(): Boolean {
    //网络检测
    return (SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L) as Long) > 0
}

fun Context.checkVirusKill(): Boolean {
    return (SharePreferenceUtil.get(
        this,
        StringFog.decrypt(""),
        0L
    ) as Long) > 0
}

fun Context.checkDeepClean(): Boolean {
    return (SharePreferenceUtil.get(
        this,
        StringFog.decrypt(""),
        0L
    ) as Long) > 0
}

fun Context.checkNotification(): Boolean {
    return (SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L) as Long) > 0
}

fun Context.finishRuleData(finishType: String) = FinishModel(
    when (finishType) {
        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_daily_booster,
                resources.getString(R.string.ram_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_notify,
                resources.getString(R.string.notification_clean_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            appLockerItem(),
            FinishItemModel(
                R.mipmap.ic_tool_wx,
                resources.getString(R.string.wechat_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_daily_booster,
                resources.getString(R.string.ram_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_finish_phone_cool,
                resources.getString(R.string.finish_cup_cool),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_notify,
                resources.getString(R.string.notification_clean_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_battery,
                resources.getString(R.string.battery_opt_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_phone_cool,
                resources.getString(R.string.finish_cup_cool),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_notify,
                resources.getString(R.string.notification_clean_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            appLockerItem(),
            FinishItemModel(
                R.mipmap.ic_tool_wx,
                resources.getString(R.string.wechat_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_daily_booster,
                resources.getString(R.string.ram_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_finish_phone_cool,
                resources.getString(R.string.finish_cup_cool),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_notify,
                resources.getString(R.string.notification_clean_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_deep,
                resources.getString(R.string.cache_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_tool_deep,
                resources.getString(R.string.cache_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            appLockerItem(),
            FinishItemModel(
                R.mipmap.ic_tool_wx,
                resources.getString(R.string.wechat_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.finish_wifi,
                resources.getString(R.string.finish_wifi),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_tool_deep,
                resources.getString(R.string.cache_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            appLockerItem(),
            FinishItemModel(
                R.mipmap.finish_wifi,
                resources.getString(R.string.finish_wifi),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_finish_virus,
                resources.getString(R.string.virus_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_phone_cool,
                resources.getString(R.string.finish_cup_cool),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_battery,
                resources.getString(R.string.battery_opt_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.finish_wifi,
                resources.getString(R.string.finish_wifi),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.icon_safe,
                resources.getString(R.string.security_check_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_daily_booster,
                resources.getString(R.string.ram_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            appLockerItem(),
            FinishItemModel(
                R.mipmap.ic_tool_wx,
                resources.getString(R.string.wechat_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.finish_wifi,
                resources.getString(R.string.finish_wifi),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )


        StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_daily_booster,
                resources.getString(R.string.ram_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_finish_phone_cool,
                resources.getString(R.string.finish_cup_cool),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_battery,
                resources.getString(R.string.battery_opt_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.icon_safe,
                resources.getString(R.string.security_check_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            )
        )

        else -> mutableListOf(
            FinishItemModel(
                R.mipmap.ic_finish_daily_booster,
                resources.getString(R.string.ram_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_notify,
                resources.getString(R.string.notification_clean_title),
                StringFog.decrypt(""),
                "",
                StringFog.decrypt("")
            ),
            FinishItemModel(
                R.mipmap.ic_tool_deep,
                resources.getString(R.string.cache_title),
                StringFog.decrypt(""),
                resources.getString(R.string.go_clean),
                StringFog.decrypt("")
            ),
            appLockerItem()
        )
    }
)

private fun Context.appLockerItem(): FinishItemModel {
    return FinishItemModel(
        R.mipmap.ic_tool_locker_ex,
        resources.getString(R.string.tool_locker_name),
        StringFog.decrypt(""),
        resources.getString(R.string.go_clean),
        StringFog.decrypt("")
    )
}

//保活
fun keepActive(context: Context, live: Boolean) {
    context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_MULTI_PROCESS)
        .edit()
        .apply {
            putBoolean(StringFog.decrypt(""), live)
            apply()
        }
}
