/*
 * Robolectric tests of the battery and CPU cooling screens, both fed by one sticky battery
 * broadcast sent before each test. Each screen shows a status line built from that broadcast and
 * then leads to the finish screen. The battery screen does this on a button press, the cooling
 * screen by itself after a delay.
 */
package com.zalnovio.wjqwe.activity.battery;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.cool.CPUCoolActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BatteryAndCoolTest {

    @Before
    public void halfChargedAndWarm() {
        // Level 25 of scale 50 is 50%, and a temperature of 415 in tenths of a degree is 41.5 °C;
        // a sticky broadcast is handed to any receiver registered later.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 25).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 415));
    }

    @Test
    public void batteryShowsLevelAndStateThenOptimizes() {
        BatteryOptimizationActivity activity = Robolectric.buildActivity(BatteryOptimizationActivity.class).setup().get();
        assertEquals("Battery 50% · charging", status(activity));
        activity.findViewById(R.id.tool_action).performClick();
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coolShowsTemperatureThenEndsOnFinish() {
        CPUCoolActivity activity = Robolectric.buildActivity(CPUCoolActivity.class).setup().get();
        assertEquals(activity.getString(R.string.tools_temperature, 41.5f), status(activity));
        // One second of virtual time is enough for the cooling screen to move on to the finish
        // screen by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Both screens use the same status view id, so one reader serves both tests.
     */
    private static String status(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tool_status)).getText().toString();
    }
}
