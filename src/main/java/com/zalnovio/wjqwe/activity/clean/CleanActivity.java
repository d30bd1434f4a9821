/*
 * onCreate collects junk with findJunk, lists each path with its size, checks every row and shows
 * the total. Tapping a row recomputes the total from the ListView's checked positions, whose
 * indices match junk. clean deletes the checked entries recursively, records the time in
 * preferences and opens the finish screen with EVENT_DEEP_CLEAN. findJunk and size are static, and
 * size is also visible to the rest of the package.
 */
package com.zalnovio.wjqwe.activity.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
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
import java.util.List;

/** Finds junk (cache dirs, temp, log and empty files on storage), shows the total and deletes what is selected. */
public class CleanActivity extends AppCompatActivity {

    /**
     * Entry i of this list is row i of the ListView; showTotal and clean both rely on that.
     */
    private final List<File> junk = new ArrayList<>();
    private ListView listView;
    private TextView statusView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CleanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);
        statusView = findViewById(R.id.tool_status);
        listView = findViewById(R.id.tool_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        junk.addAll(findJunk(this));
        List<String> names = new ArrayList<>();
        for (File file : junk) {
            names.add(file.getPath() + "  " + Formatter.formatShortFileSize(this, size(file)));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Every row starts checked, so the first total covers all the junk found.
        for (int i = 0; i < junk.size(); i++) {
            listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> showTotal());
        showTotal();
        ProgressBar progressBar = findViewById(R.id.tool_progress);
        // The progress bar is filled at once, since the search finishes inside onCreate.
        progressBar.setProgress(progressBar.getMax());
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_clean);
        action.setOnClickListener(v -> clean());
    }

    private void showTotal() {
        long total = 0;
        // The checked positions map returns false for a row that was never checked.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < junk.size(); i++) {
            if (checked.get(i)) total += size(junk.get(i));
        }
        statusView.setText(getString(R.string.tools_junk_total, Formatter.formatShortFileSize(this, total)));
    }

    private void clean() {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < junk.size(); i++) {
            if (checked.get(i)) delete(junk.get(i));
        }
        // Records the time of this cleaning in preferences.
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_DEEP_CLEAN);
    }

    /** The app's cache dirs, then temp, log and empty files under external storage. */
    public static List<File> findJunk(Context context) {
        List<File> found = new ArrayList<>();
        // getExternalCacheDir can be null when external storage is unavailable; empty cache
        // folders are left off the list.
        for (File cache : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            if (cache != null && size(cache) > 0) found.add(cache);
        }
        walk(Environment.getExternalStorageDirectory(), found);
        return found;
    }

    private static void walk(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                // A folder already on the list, such as the app's external cache added above, is
                // neither added twice nor walked into.
                if (found.contains(file)) continue;
                // Names are lower-cased first, so a folder called Cache or .CACHE is taken as a
                // whole without being walked into.
                if (name.equals("cache") || name.equals(".cache")) found.add(file);
                else walk(file, found);
            } else if (file.length() == 0 || name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")) {
                found.add(file);
            }
        }
    }

    /**
     * A file gives its length and a folder the sum of everything beneath it; an unreadable folder
     * counts as 0.
     */
    static long size(File file) {
        if (file.isFile()) return file.length();
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) for (File child : files) total += size(child);
        return total;
    }

    /**
     * Children are deleted first because File.delete does not remove a folder that still has
     * content.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File child : files) delete(child);
        file.delete();
    }
}
