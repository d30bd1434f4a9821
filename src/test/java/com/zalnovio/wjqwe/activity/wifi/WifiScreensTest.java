/*
 * Robolectric tests of the Wi-Fi speed screens. The scanner measures against a local HTTP server
 * on port 8089, then opens the result screen. The result screen's boost button opens the booster,
 * which ends on FinishActivity. During the scanner test, the test object subscribes to the default
 * EventBus to prove the scanner posts no EventBusMessage there.
 */
package com.zalnovio.wjqwe.activity.wifi;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.fragment.HomeFragmentSpeedTest;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import speedtest.SpeedTestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    /**
     * EventBus may write this from another thread while the test thread reads it; volatile makes
     * the write visible.
     */
    private volatile int heardOnDefaultBus;

    @Subscribe
    public void hear(EventBusMessage<?, ?> message) {
        heardOnDefaultBus++;
    }

    @Test
    public void scannerMeasuresThenOpensResult() throws Exception {
        // The server starts before the activity, so the measurement has something to reach on port
        // 8089.
        HttpServer server = SpeedTestServer.start(8089);
        Intent result;
        EventBus.getDefault().register(this);
        // The finally block stops the server and unregisters even when waiting throws, so the port
        // and the subscription do not leak into later tests.
        try {
            WifiSpeedScannerActivity activity = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
            // awaitStartedActivity polls for up to about 30 seconds; a null result would make the
            // class-name check throw.
            result = HomeFragmentSpeedTest.awaitStartedActivity(shadowOf(activity));
        } finally {
            server.stop(0);
            EventBus.getDefault().unregister(this);
        }
        assertEquals(WifiSpeedStateResultActivity.class.getName(), result.getComponent().getClassName());
        // Zero messages: the scanner's progress must not pass over the default bus.
        assertEquals(0, heardOnDefaultBus);
    }

    @Test
    public void resultBoostOpensBoosterThatEndsOnFinish() {
        WifiSpeedStateResultActivity result = Robolectric.buildActivity(WifiSpeedStateResultActivity.class).setup().get();
        result.findViewById(R.id.btn_boost).performClick();
        Intent boost = shadowOf(result).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), boost.getComponent().getClassName());
        // The booster is built from the exact Intent the result screen started, so its extras
        // reach the booster.
        SpeedUpActivity booster = Robolectric.buildActivity(SpeedUpActivity.class, boost).setup().get();
        // One second of simulated time lets the booster's delayed work run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FinishActivity.class.getName(), shadowOf(booster).getNextStartedActivity().getComponent().getClassName());
    }
}
