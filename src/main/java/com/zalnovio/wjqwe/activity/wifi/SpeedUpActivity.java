/*
 * Ends running background apps one per step and shows the progress in percent. onCreate takes the
 * package list from MemoryCleanActivity.runningPackages and calls boost(0). Each boost call kills
 * at most one package, updates the bar and text, and posts the next step 200 ms later. When the
 * percentage reaches 100 it stores the time in preferences and opens the finish screen instead.
 */
package com.zalnovio.wjqwe.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.clean.MemoryCleanActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;

import java.util.List;

/** Network booster: ends the background apps that share the connection, step by step, then the finish screen. */
public class SpeedUpActivity extends AppCompatActivity {

    private List<String> packages;
    private ProgressBar progressBar;
    private TextView progressView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpeedUpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_up);
        progressBar = findViewById(R.id.progress);
        progressView = findViewById(R.id.tv_progress);
        packages = MemoryCleanActivity.runningPackages(this);
        boost(0);
    }

    private void boost(int step) {
        if (isFinishing()) return;
        // Dividing by at least 1 sends an empty list straight to 100% on the first step. With 4
        // packages, steps 0 to 3 give 25, 50, 75 and 100; with 3 they give 33, 66 and 100.
        int count = Math.max(1, packages.size());
        if (step < packages.size()) {
            // subList(step, step + 1) is a one-element view holding only this step's package.
            MemoryCleanActivity.killBackgroundProcesses(this, packages.subList(step, step + 1));
        }
        int percent = Math.min(100, (step + 1) * 100 / count);
        progressBar.setProgress(percent);
        progressView.setText(getString(R.string.speed_up_running, percent));
        if (percent < 100) {
            progressView.postDelayed(() -> boost(step + 1), 200);
            return;
        }
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_NETWORK_SPEED);
    }
}
