/*
 * Records the first-open timestamp once, in the preferences file that SharePreferenceUtil manages.
 */
package com.zalnovio.wjqwe.utils;

import android.content.Context;

import com.zalnovio.wjqwe.StringFog;

public class LoadingRewardUtil {

    /** Keeps the time of the app's first open. */
    public static void firstOpen(Context context) {
        // A missing value, or one stored with another type, reads as 0 and counts as unset, so
        // only the first call writes and later calls keep that first time.
        if ((long) SharePreferenceUtil.get(context, StringFog.decrypt(""), 0L) == 0) {
            SharePreferenceUtil.put(context, StringFog.decrypt(""), System.currentTimeMillis());
        }
    }
}
