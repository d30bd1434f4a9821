package com.zalnovio.wjqwe.activity.wifi;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.fragment.HomeFragmentSpeedTest;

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

    @Test
    public void scannerMeasuresThenOpensResult() throws Exception {
        HttpServer server = SpeedTestServer.start(8089);
        Intent result;
        try {
            WifiSpeedScannerActivity activity = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
            result = HomeFragmentSpeedTest.awaitStartedActivity(shadowOf(activity));
        } finally {
            server.stop(0);
        }
        assertEquals(WifiSpeedStateResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void resultBoostOpensBoosterThatEndsOnFinish() {
        WifiSpeedStateResultActivity result = Robolectric.buildActivity(WifiSpeedStateResultActivity.class).setup().get();
        result.findViewById(R.id.btn_boost).performClick();
        Intent boost = shadowOf(result).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), boost.getComponent().getClassName());
        SpeedUpActivity booster = Robolectric.buildActivity(SpeedUpActivity.class, boost).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FinishActivity.class.getName(), shadowOf(booster).getNextStartedActivity().getComponent().getClassName());
    }
}
