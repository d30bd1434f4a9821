/*
 * Reads and writes single values in one private preferences file, picking the typed setter from
 * the value's runtime type.
 */
package com.zalnovio.wjqwe.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Integer, Long, Boolean and Float keep their type; anything else is stored as its string
        // form, so a null value is saved as the text "null".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background but updates the in-memory map at once, so a get
        // right after sees the value.
        editor.apply();
    }

    // A stored value of another type than the default reads as the default.
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getAll().get(key);
        // The class check is exact: a stored Long 5 read with the Integer default 0 gives 0, and a
        // null default always returns null.
        return value != null && defaultValue != null && value.getClass() == defaultValue.getClass() ? value : defaultValue;
    }
}
