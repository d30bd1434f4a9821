/*
 * onCreate fills the status line from batteryState and the list from
 * MemoryCleanActivity.runningPackages, and keeps that list in packages. The optimize button passes
 * the same list to killBackgroundProcesses, fills the progress bar and opens the finish screen
 * with the battery event type.
 */
package com.zalnovio.wjqwe.activity.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.clean.MemoryCleanActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;

import java.util.List;

/** Shows the battery level and state, lists the running apps and ends them. */
public class BatteryOptimizationActivity extends AppCompatActivity {

    /**
     * Taken once in onCreate, so processes started later are not in it when optimize runs.
     */
    private List<String> packages;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BatteryOptimizationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_optimization);
        TextView statusView = findViewById(R.id.tool_status);
        statusView.setText(batteryState(this));
        packages = MemoryCleanActivity.runningPackages(this);
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, packages));
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_optimize);
        action.setOnClickListener(v -> optimize());
    }

    private void optimize() {
        MemoryCleanActivity.killBackgroundProcesses(this, packages);
        ProgressBar progressBar = findViewById(R.id.tool_progress);
        progressBar.setProgress(progressBar.getMax());
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_BATTERY);
    }

    /** The level and charging state from the sticky battery broadcast. */
    public static String batteryState(Context context) {
        // registerReceiver with a null receiver registers nothing and only returns the last sticky
        // battery intent, which may be null.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = 0;
        int status = BatteryManager.BATTERY_STATUS_UNKNOWN;
        if (battery != null) {
            // A missing scale is taken as 100, so the level extra is then read directly as a
            // percentage.
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Integer arithmetic: level 37 on scale 50 gives 74, and a scale of zero or less gives
            // 0 instead of dividing by zero.
            level = scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
            status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, status);
        }
        // Only charging and full get their own text; unknown, not charging and discharging all
        // show the discharging text.
        int state = status == BatteryManager.BATTERY_STATUS_CHARGING ? R.string.tools_battery_charging
                : status == BatteryManager.BATTERY_STATUS_FULL ? R.string.tools_battery_full : R.string.tools_battery_discharging;
        return context.getString(R.string.tools_battery_state, level, context.getString(state));
    }
}
