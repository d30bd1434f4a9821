// Stand-in for com.androidx.hermes.utils.DateUtilsKt: date helpers.
package com.androidx.hermes.utils;

import java.util.Calendar;

public final class DateUtilsKt {

    private DateUtilsKt() {
    }

    /** Whether the time (ms) falls on today's date in the local time zone. */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
