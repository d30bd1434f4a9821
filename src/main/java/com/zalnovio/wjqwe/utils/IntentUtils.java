/*
 * Puts a double extra into an intent under the given key.
 */
package com.zalnovio.wjqwe.utils;

import android.content.Intent;

public class IntentUtils {

    public static void putExtra(Intent intent, String key, double value) {
        intent.putExtra(key, value);
    }
}
