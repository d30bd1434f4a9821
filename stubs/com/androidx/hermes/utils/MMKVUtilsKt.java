// Stand-in for the key-value store helpers com.androidx.hermes.utils (outside code, not served):
// keeps the values in the application's SharedPreferences file "mmkv".
package com.androidx.hermes.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKVUtilsKt {
    private static SharedPreferences preferences() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void pushBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
