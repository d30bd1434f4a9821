// Stand-in for the click throttle com.androidx.hermes.utils (outside code, not served).
package com.androidx.hermes.utils.common.utils;

import android.os.SystemClock;

public class Throttler {
    private final long interval;
    private long last = -1;

    public Throttler(long interval) {
        this.interval = interval;
    }

    public boolean isEventTooFrequent() {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < interval) {
            return true;
        }
        last = now;
        return false;
    }
}
