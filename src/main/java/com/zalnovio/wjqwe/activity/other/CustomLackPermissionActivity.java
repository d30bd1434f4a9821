/*
 * Builds its screen in code as a vertical column. The column holds a fixed heading, the missing
 * permission names from the "permissions" string-array extra, and a button that opens this app's
 * system details page where they can be granted.
 */
package com.zalnovio.wjqwe.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;

/** Lists the permissions that are missing and opens the app's settings page to grant them. */
public class CustomLackPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.permission_lost);
        layout.addView(title);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        TextView list = new TextView(this);
        // A missing extra shows empty text rather than failing. The names are joined with
        // newlines, so two names give two lines.
        list.setText(permissions == null ? "" : TextUtils.join("\n", permissions));
        layout.addView(list);
        Button open = new Button(this);
        open.setText(R.string.lack_permission_open_settings);
        open.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
        layout.addView(open);
        setContentView(layout);
    }
}
