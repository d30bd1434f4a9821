/*
 * onCreate lists the running packages and, one second later through postDelayed on the status
 * view, boost ends their background processes. boost stores the freed amount and the time, then
 * opens the finish screen; the done button opens that screen directly. runningPackages and
 * killBackgroundProcesses are static and also serve the battery and cooling screens. Freed memory
 * is the rise in ActivityManager's available memory across the kills.
 */
package com.zalnovio.wjqwe.activity.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;
import com.zalnovio.wjqwe.utils.sp.helper.AppCacheHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Ends the background processes of other apps and tells how much memory that freed. */
public class MemoryCleanActivity extends AppCompatActivity {

    private TextView statusView;
    private ProgressBar progressBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemoryCleanActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_clean);
        statusView = findViewById(R.id.tool_status);
        progressBar = findViewById(R.id.tool_progress);
        List<String> packages = runningPackages(this);
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, packages));
        statusView.setText(getString(R.string.tools_running_apps, packages.size()));
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_done);
        action.setOnClickListener(v -> FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_DAILY_SPEED));
        progressBar.setIndeterminate(true);
        // The one-second delay keeps the indeterminate bar on screen before the work runs on the
        // main thread.
        statusView.postDelayed(() -> boost(packages), 1000);
    }

    private void boost(List<String> packages) {
        // The screen may have been left during the delay, for example through the done button, and
        // then nothing is done.
        if (isFinishing()) {
            return;
        }
        long freed = killBackgroundProcesses(this, packages);
        AppCacheHelper.setLastReducedMemory(this, freed);
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progressBar.getMax());
        statusView.setText(getString(R.string.tools_freed, Formatter.formatShortFileSize(this, freed)));
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_DAILY_SPEED);
    }

    /** The packages of other apps' running processes. */
    public static List<String> runningPackages(Context context) {
        // A LinkedHashSet removes packages shared by several processes and keeps the order they
        // were first seen in; this app's own package is left out.
        Set<String> packages = new LinkedHashSet<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which yields an empty list.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList == null) {
                    continue;
                }
                for (String pkg : process.pkgList) {
                    if (!context.getPackageName().equals(pkg)) {
                        packages.add(pkg);
                    }
                }
            }
        }
        return new ArrayList<>(packages);
    }

    /** Ends the background processes of the packages; returns the memory freed in bytes. */
    public static long killBackgroundProcesses(Context context, List<String> packages) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long before = availMem(am);
        for (String pkg : packages) {
            am.killBackgroundProcesses(pkg);
        }
        // A drop is reported as zero: 1.2 GB available before and 1.1 GB after gives 0, not a
        // negative amount.
        return Math.max(0L, availMem(am) - before);
    }

    private static long availMem(ActivityManager am) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }
}
