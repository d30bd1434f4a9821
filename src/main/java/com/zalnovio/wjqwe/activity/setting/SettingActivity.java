/*
 * Shows one keep-alive switch as the whole screen. Its starting state is read from a boolean
 * preference, false when absent, and every change goes to UtilsKt.keepActive with the new state.
 */
package com.zalnovio.wjqwe.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.utils.UtilsKt;

public class SettingActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.nav_setting);
        SwitchCompat keepAlive = new SwitchCompat(this);
        keepAlive.setText(R.string.setting_keep_alive);
        // The preference file is opened with MODE_MULTI_PROCESS, so values written from another
        // process of the app are reread here.
        keepAlive.setChecked(getSharedPreferences(StringFog.decrypt(""), Context.MODE_MULTI_PROCESS)
                .getBoolean(StringFog.decrypt(""), false));
        keepAlive.setOnCheckedChangeListener((view, checked) -> UtilsKt.keepActive(this, checked));
        setContentView(keepAlive);
    }
}
