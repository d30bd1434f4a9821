/*
 * Reads three double extras from the launching intent and writes them into three labels: ping as
 * whole milliseconds, and download and upload through InternetSpeedModel.formatSpeed as bytes per
 * second. The boost button opens SpeedUpActivity and closes this screen, while the done button
 * only closes it.
 */
package com.zalnovio.wjqwe.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.spd.InternetSpeedModel;

/** Shows the ping, download and upload that the speed test passed in its extras. */
public class WifiSpeedStateResultActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WifiSpeedStateResultActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_speed_state_result);
        Intent intent = getIntent();
        // A missing extra reads as 0, which shows as "0 ms". The ping label casts with (int),
        // which truncates, so 23.9 shows as "23 ms".
        double ping = intent.getDoubleExtra(StringFog.decrypt(""), 0);
        double download = intent.getDoubleExtra(StringFog.decrypt(""), 0);
        double upload = intent.getDoubleExtra(StringFog.decrypt(""), 0);
        ((TextView) findViewById(R.id.tv_ping)).setText(getString(R.string.speed_ping) + ": " + (int) ping + " ms");
        ((TextView) findViewById(R.id.tv_download)).setText(getString(R.string.speed_download) + ": " + InternetSpeedModel.formatSpeed(download));
        ((TextView) findViewById(R.id.tv_upload)).setText(getString(R.string.speed_upload) + ": " + InternetSpeedModel.formatSpeed(upload));
        findViewById(R.id.btn_boost).setOnClickListener(v -> {
            // finish() runs after the next screen starts, so pressing back from SpeedUpActivity
            // does not return to this result.
            SpeedUpActivity.start(this);
            finish();
        });
        findViewById(R.id.btn_done).setOnClickListener(v -> finish());
    }
}
