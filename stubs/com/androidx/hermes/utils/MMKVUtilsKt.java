// Stand-in for the key-value store com.androidx.hermes.utils.MMKVUtilsKt: keeps the values in SharedPreferences "mmkv".
package com.androidx.hermes.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKVUtilsKt {

    private MMKVUtilsKt() {
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void pushBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return appContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    /** The running Application, as the store has no context argument. */
    public static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
