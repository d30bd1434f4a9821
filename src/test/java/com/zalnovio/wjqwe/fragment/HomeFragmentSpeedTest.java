/*
 * Robolectric tests of the speed test on the main screen, run against a local HTTP server on port
 * 8089, plus the polling helper awaitStartedActivity, which WifiScreensTest also uses.
 * Measurements run in the background, so tests alternate real sleeps with draining the main
 * looper. The button label moves between internet_test_now and internet_test_stop as a test starts
 * and ends. With the server gone, a dialog offers a retry whose positive button starts
 * SpeedTestService. The gauge test posts speed events straight to the default EventBus.
 */
package com.zalnovio.wjqwe.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import com.sun.net.httpserver.HttpServer;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.MainActivity;
import com.zalnovio.wjqwe.activity.SplashActivityTest;
import com.zalnovio.wjqwe.activity.wifi.WifiSpeedStateResultActivity;
import com.zalnovio.wjqwe.service.SpeedTestService;
import com.zalnovio.wjqwe.spd.InternetSpeedModel;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import speedtest.SpeedTestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentSpeedTest {

    @Test
    public void measuresAgainstServerThenRetriesWhenItIsGone() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Drops any activity started during MainActivity's setup, so the next read sees only what
        // the measurement starts.
        shadow.getNextStartedActivity();
        TextView button = activity.findViewById(R.id.btn_test_now);
        HttpServer server = SpeedTestServer.start(8089);
        Intent result;
        try {
            button.performClick();
            result = awaitStartedActivity(shadow);
        } finally {
            server.stop(0);
        }
        assertEquals(WifiSpeedStateResultActivity.class.getName(), result.getComponent().getClassName());
        String download = ((TextView) activity.findViewById(R.id.tv_download_value)).getText().toString();
        // The download text must hold a nonzero digit, a sign a real measurement happened; the
        // text itself is the failure message.
        assertTrue(download, download.matches(".*[1-9].*"));
        // Once the result opens, the button is back to its start label.
        assertEquals(activity.getString(R.string.internet_test_now), button.getText().toString());

        // Keeps the latest dialog from before the second click, so the loop waits for a new one
        // instead of accepting this one.
        Dialog before = ShadowDialog.getLatestDialog();
        // The server is stopped by now, so this run fails and must raise a retry dialog.
        button.performClick();
        Dialog retry = null;
        // Polls up to 200 rounds of 50 ms, about 10 seconds.
        for (int i = 0; i < 200 && (retry == null || retry == before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            retry = ShadowDialog.getLatestDialog();
        }
        // The retry dialog is cast to the platform android.app.AlertDialog, not the imported
        // androidx one; accepting it must start SpeedTestService on the application.
        assertNotEquals(before, retry);
        ((android.app.AlertDialog) retry).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(SpeedTestService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void stopAsksFirstThenStops() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btn_test_now);
        HttpServer server = SpeedTestServer.start(8089);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            button.performClick();
            // runOneTask runs a single queued main-thread task, so the label is checked while the
            // test is still running rather than after it ends.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(activity.getString(R.string.internet_test_stop), button.getText().toString());
            button.performClick();
            // The confirm dialog comes through a fragment transaction; running pending
            // transactions puts it on screen now.
            activity.getSupportFragmentManager().executePendingTransactions();
            android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            // shows searches the dialog's view tree for the persuade_dialog_text string.
            assertTrue(SplashActivityTest.shows(confirm.getWindow().getDecorView(), activity.getString(R.string.persuade_dialog_text)));
            // The negative button stops the test, so the label returns to the start text.
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.internet_test_now), button.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void gaugeShowsKilobytesBelowOneMegabyte() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PointerSpeedometer speedometer = activity.findViewById(R.id.iv_speed_dashboard);
        InternetSpeedModel model = new InternetSpeedModel();
        // 500 × 1024 = 512000 is below 1024 × 1024 and must show 500, in kilobytes; 1.5 × 1024 ×
        // 1024 must show 1, not 1.5.
        model.setDownloadSpeed(500 * 1024);
        // Event code 8002 carries a Pair of 0 and the model; the assertion right after relies on
        // the gauge having been updated by the time post returns.
        EventBus.getDefault().post(new EventBusMessage<>(8002, new Pair<>(0, model)));
        assertEquals(500f, speedometer.getSpeed(), 0f);
        model.setDownloadSpeed(1.5 * 1024 * 1024);
        EventBus.getDefault().post(new EventBusMessage<>(8002, new Pair<>(0, model)));
        assertEquals(1f, speedometer.getSpeed(), 0f);
    }

    /** Runs the main looper while the test works in the background, until the activity starts another (30 s at most). */
    public static Intent awaitStartedActivity(ShadowActivity shadow) throws InterruptedException {
        // Each round sleeps 50 ms, runs the main looper, then takes the next started activity;
        // null comes back when nothing started in 600 rounds.
        Intent started = null;
        for (int i = 0; i < 600 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadow.getNextStartedActivity();
        }
        return started;
    }
}
