/*
 * Reuses the memory-clean layout with its own title and a close button. The list is rebuilt in
 * onResume, so an app removed through the system uninstall screen is gone when the user comes
 * back. Each row shows an app's label and the size of the file at its sourceDir, and a tap sends
 * ACTION_DELETE with a package URI for that app.
 */
package com.zalnovio.wjqwe.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists the installed user apps with their size; tapping one asks the system to uninstall it. */
public class AppManagerActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_clean);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.app_manager_title);
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_close);
        action.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<ApplicationInfo> apps = userApps(this);
        List<String> rows = new ArrayList<>();
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : apps) {
            // The size is only the length of the file at sourceDir, not the app's data.
            rows.add(app.loadLabel(pm) + "  " + Formatter.formatShortFileSize(this, new File(app.sourceDir).length()));
        }
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The position indexes apps directly because the rows were built in the same order, and
        // the listener keeps the list from this resume.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", apps.get(position).packageName, null))));
        ((TextView) findViewById(R.id.tool_status)).setText(getString(R.string.tools_installed_apps, rows.size()));
    }

    /** Installed apps that are not part of the system, this app left out. */
    public static List<ApplicationInfo> userApps(Context context) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // Apps with the FLAG_SYSTEM bit set are left out, and so is this app by its package
            // name.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                apps.add(app);
            }
        }
        return apps;
    }
}
