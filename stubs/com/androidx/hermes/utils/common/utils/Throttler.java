// Stand-in for com.androidx.hermes.utils.common.utils.Throttler: drops events closer than the interval.
package com.androidx.hermes.utils.common.utils;

import android.os.SystemClock;

public class Throttler {

    private final long intervalMs;
    private long lastTime = -1;

    public Throttler(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** True when the previous accepted event was less than the interval ago; otherwise accepts this one. */
    public boolean isEventTooFrequent() {
        long now = SystemClock.elapsedRealtime();
        if (lastTime >= 0 && now - lastTime < intervalMs) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
