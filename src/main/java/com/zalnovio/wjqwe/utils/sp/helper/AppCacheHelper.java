package com.zalnovio.wjqwe.utils.sp.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The memory that the last boost freed, in bytes, kept in its own file so that it does not mix with other values. */
public class AppCacheHelper {

    private static final String FILE_NAME = "app_cache";
    private static final String KEY_REDUCED_MEMORY = "reduced_memory";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setLastReducedMemory(Context context, long bytes) {
        prefs(context).edit().putLong(KEY_REDUCED_MEMORY, Math.max(0L, bytes)).apply();
    }

    public static long getLastReducedMemory(Context context) {
        return prefs(context).getLong(KEY_REDUCED_MEMORY, 0L);
    }

    public static boolean isReducedMemory(Context context) {
        return getLastReducedMemory(context) > 0;
    }
}
