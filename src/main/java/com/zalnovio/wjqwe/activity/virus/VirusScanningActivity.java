/*
 * Scans in two stages. onCreate reads the threat list from a string-array resource and gathers the
 * targets: every installed package name, then the path of each .apk file under external storage.
 * check walks the targets one per posted step, 20 ms apart, so the screen can redraw between
 * steps. A target whose package name is on the list goes into found, which backs the list view. At
 * the end it stores the time, then opens the finish screen if nothing was found or shows the
 * count.
 */
package com.zalnovio.wjqwe.activity.virus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checks installed apps and APK files against the threat list (a setting), one by one, and offers to remove what it finds. */
public class VirusScanningActivity extends AppCompatActivity {

    /** What is checked: an installed package name, or the path of an APK file. */
    private final List<String> targets = new ArrayList<>();
    /**
     * Targets that matched the list, in scan order. The adapter shows this list directly, so every
     * change needs notifyDataSetChanged.
     */
    private final List<String> found = new ArrayList<>();
    private List<String> threats;
    private ArrayAdapter<String> adapter;
    private ProgressBar progressBar;
    private TextView statusView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VirusScanningActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_scanning);
        threats = Arrays.asList(getResources().getStringArray(R.array.virus_threat_list));
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            targets.add(info.packageName);
        }
        findApks(Environment.getExternalStorageDirectory(), targets);
        progressBar = findViewById(R.id.tool_progress);
        // A maximum of at least 1 keeps the bar valid when there are no targets. In that case
        // check(0) hits the end case at once.
        progressBar.setMax(Math.max(1, targets.size()));
        statusView = findViewById(R.id.tool_status);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, found);
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(adapter);
        // A tap removes the entry at the tapped position in found.
        listView.setOnItemClickListener((parent, view, position, id) -> remove(found.get(position)));
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_done);
        action.setOnClickListener(v -> FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_VIRUS));
        check(0);
    }

    private void check(int index) {
        // Each step re-checks isFinishing, so a step posted after the screen closes stops the
        // chain.
        if (isFinishing()) return;
        if (index == targets.size()) {
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            progressBar.setProgress(progressBar.getMax());
            if (found.isEmpty()) {
                FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_VIRUS);
            } else {
                statusView.setText(getString(R.string.tools_virus_found, found.size()));
            }
            return;
        }
        String target = targets.get(index);
        // packageOf returns null for an APK it cannot read. contains(null) is then false for this
        // list, so such files are not reported.
        if (threats.contains(packageOf(getPackageManager(), target))) {
            found.add(target);
            adapter.notifyDataSetChanged();
        }
        progressBar.setProgress(index + 1);
        statusView.setText(getString(R.string.tools_virus_progress, index + 1, targets.size()));
        // Each step schedules the next one instead of looping. For example, 100 targets take at
        // least two seconds.
        statusView.postDelayed(() -> check(index + 1), 20);
    }

    /** An APK file is deleted; an installed app is handed to the system's uninstaller. */
    private void remove(String target) {
        // An APK entry leaves found right away. For an installed app only the uninstall screen
        // opens, and the entry stays listed.
        if (target.endsWith(".apk")) {
            new File(target).delete();
            found.remove(target);
            adapter.notifyDataSetChanged();
        } else {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", target, null)));
        }
    }

    /** The package name of an installed app, or the one inside an APK file. */
    public static String packageOf(PackageManager pm, String target) {
        // Anything not ending in ".apk" is taken to be a package name already.
        if (!target.endsWith(".apk")) return target;
        PackageInfo info = pm.getPackageArchiveInfo(target, 0);
        return info == null ? null : info.packageName;
    }

    /**
     * Depth-first walk that appends matching paths to the given list. Directories whose listFiles
     * returns null are skipped.
     */
    private static void findApks(File dir, List<String> apks) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) findApks(file, apks);
            else if (file.getName().toLowerCase().endsWith(".apk")) apks.add(file.getPath());
        }
    }
}
