/*
 * Tracking here only writes an info log line under tag PageTrack, made of the context's simple
 * class name, the event and the value, separated by spaces.
 */
package com.zalnovio.wjqwe.bi.track.page;

import android.content.Context;
import android.util.Log;

public class PageTrackUtils {

    private static final String TAG = "PageTrack";

    public static void trackElement(Context context, String event, String value) {
        Log.i(TAG, context.getClass().getSimpleName() + " " + event + " " + value);
    }
}
