/*
 * Runs an internet speed test and forwards its three results. The screen keeps a private EventBus,
 * registers itself on it and hands it to InternetSpeedScanner. The ping task is subscribed only to
 * start the test. Progress and results arrive as EventBusMessage events in receiveProgress on the
 * main thread. Ping and download results wait in fields until the upload result arrives; then all
 * three go into the result screen's intent and this screen closes.
 */
package com.zalnovio.wjqwe.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.spd.InternetSpeedModel;
import com.zalnovio.wjqwe.spd.InternetSpeedScanner;
import com.zalnovio.wjqwe.spd.SpeedTestType;
import com.zalnovio.wjqwe.utils.IntentUtils;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Runs the speed test on its own screen and opens the result when the upload is measured. */
public class WifiSpeedScannerActivity extends AppCompatActivity {

    /**
     * A separate bus instance rather than the default one, so only events posted to this instance
     * reach this screen.
     */
    private final EventBus bus = new EventBus();
    private PointerSpeedometer speedometer;
    private TextView stateView;
    private Disposable disposable;
    /**
     * Filled by earlier result events and read when the upload result arrives. If upload came
     * first, both would still be 0.0.
     */
    private double ping;
    private double download;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WifiSpeedScannerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_speed_scanner);
        speedometer = findViewById(R.id.speedometer);
        stateView = findViewById(R.id.tv_state);
        bus.register(this);
        disposable = new InternetSpeedScanner(this, bus).pingTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    // the scanner posts 8004 before it fails: receiveProgress shows it
                });
    }

    // 8001 ping progress, 8002 download progress, 8005 upload progress, 8003 result, 8004 error
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveProgress(EventBusMessage event) {
        // Messages without a payload pair are ignored; the pair's second item is the value to
        // show.
        if (event.getMessage() == null) return;
        Object value = event.getMessage().second;
        if (event.getType() == 8001) {
            // The value is cast to Float, so ping progress must be posted as a Float or this cast
            // throws.
            speedometer.speedTo((Float) value);
            speedometer.setUnit("ms");
            ((TextView) findViewById(R.id.tv_ping)).setText(getString(R.string.speed_ping) + ": " + value + " ms");
        } else if (event.getType() == 8002 || event.getType() == 8005) {
            InternetSpeedModel model = (InternetSpeedModel) value;
            boolean down = event.getType() == 8002;
            // The speed is divided by 1024 twice before it goes to the dial, so 5242880 shows as
            // 5.0. The event type decides whether the download or the upload speed is read, and
            // which text view is filled.
            speedometer.speedTo((float) ((down ? model.getDownloadSpeed() : model.getUploadSpeed()) / 1024 / 1024));
            speedometer.setUnit("MB/s");
            ((TextView) findViewById(down ? R.id.tv_download : R.id.tv_upload)).setText(getString(down ? R.string.speed_download : R.string.speed_upload)
                    + ": " + (down ? model.getDownloadSpeedFormatSize() : model.getUploadSpeedFormatSize()));
        } else if (event.getType() == 8003) {
            // The result's first item names the test by its SpeedTestType id. Only the upload
            // result builds the intent and closes this screen.
            Pair<Integer, InternetSpeedModel> message = event.getMessage();
            if (message.first == SpeedTestType.PING.getId()) {
                ping = message.second.getPingProgress();
            } else if (message.first == SpeedTestType.DOWNLOAD.getId()) {
                download = message.second.getDownloadSpeed();
            } else if (message.first == SpeedTestType.UPLOAD.getId()) {
                Intent intent = new Intent(this, WifiSpeedStateResultActivity.class);
                IntentUtils.putExtra(intent, StringFog.decrypt(""), ping);
                IntentUtils.putExtra(intent, StringFog.decrypt(""), download);
                IntentUtils.putExtra(intent, StringFog.decrypt(""), message.second.getUploadSpeed());
                startActivity(intent);
                finish();
            }
        } else if (event.getType() == 8004) {
            // The error value is formatted into the failure text, and the screen stays open.
            stateView.setText(getString(R.string.speed_failed, value));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing keep further events and the running task from reaching a
        // destroyed screen.
        super.onDestroy();
        bus.unregister(this);
        disposable.dispose();
    }
}
