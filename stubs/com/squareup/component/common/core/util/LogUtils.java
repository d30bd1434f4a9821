// Stand-in for the ad core SDK's logger com.squareup.component.common.core (not served).
package com.squareup.component.common.core.util;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
