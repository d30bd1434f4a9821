// Stand-in for the date helpers com.androidx.hermes.utils (outside code, not served).
package com.androidx.hermes.utils;

import android.text.format.DateUtils;

public class DateUtilsKt {
    public static boolean isToday(long time) {
        return DateUtils.isToday(time);
    }
}
