package com.zalnovio.wjqwe.utils.sp.helper;

import android.content.Context;

import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;

/** The memory that the last boost freed, in bytes. */
public class AppCacheHelper {

    public static void setLastReducedMemory(Context context, long bytes) {
        SharePreferenceUtil.put(context, StringFog.decrypt(""), bytes);
    }

    public static long getLastReducedMemory(Context context) {
        return (long) SharePreferenceUtil.get(context, StringFog.decrypt(""), 0L);
    }

    public static boolean isReducedMemory(Context context) {
        return getLastReducedMemory(context) > 0;
    }
}
