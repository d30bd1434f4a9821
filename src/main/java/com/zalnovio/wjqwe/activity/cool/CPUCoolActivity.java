/*
 * Follows the memory screen's flow. onCreate shows the temperature and the running packages and
 * starts an indeterminate bar. One second later cool ends their background processes and opens the
 * finish screen with EVENT_TYPE_CPU, and the done button opens that screen at once.
 */
package com.zalnovio.wjqwe.activity.cool;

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

/** Shows the temperature the battery reports, then ends background processes to let the phone cool. */
public class CPUCoolActivity extends AppCompatActivity {

    private ProgressBar progressBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, CPUCoolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cool);
        progressBar = findViewById(R.id.tool_progress);
        TextView statusView = findViewById(R.id.tool_status);
        statusView.setText(getString(R.string.tools_temperature, readTemperature(this)));
        List<String> packages = MemoryCleanActivity.runningPackages(this);
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, packages));
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_done);
        action.setOnClickListener(v -> FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_CPU));
        progressBar.setIndeterminate(true);
        statusView.postDelayed(() -> cool(packages), 1000);
    }

    private void cool(List<String> packages) {
        // Skips the work when the screen was left during the one-second delay.
        if (isFinishing()) {
            return;
        }
        MemoryCleanActivity.killBackgroundProcesses(this, packages);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progressBar.getMax());
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_CPU);
    }

    /** Degrees Celsius from the sticky battery broadcast (it reports tenths of a degree). */
    public static float readTemperature(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0f;
        }
        // A reading of 325 gives 32.5; a missing extra or a null intent gives 0, so 0 means there
        // was no reading.
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }
}
