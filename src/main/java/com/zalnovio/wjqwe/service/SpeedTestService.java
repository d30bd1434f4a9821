/*
 * Starts one InternetSpeedScanner pass and stops itself when the pass completes or fails. Results
 * travel only on EventBus, because the item callback ignores what it gets.
 */
package com.zalnovio.wjqwe.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.zalnovio.wjqwe.spd.InternetSpeedScanner;

import io.reactivex.disposables.Disposable;

// Runs the speed test away from any screen; its EventBus messages reach whoever listens (HomeFragment).
public class SpeedTestService extends Service {

    private static final String TAG = "SpeedTestService";
    private Disposable disposable;

    public static void start(Context context) {
        context.startService(new Intent(context, SpeedTestService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a pass is still running adds nothing; only a missing or finished pass
        // starts a new one.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new InternetSpeedScanner(this)
                    .pingTask()
                    .subscribe(result -> {
                    }, throwable -> {
                        Log.d(TAG, String.valueOf(throwable.getMessage()));
                        // For IO errors the scanner has already posted 8004 before this runs.
                        stopSelf();
                    }, this::stopSelf);
        }
        // START_NOT_STICKY means that if the system kills the process, the test is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Disposing runs the scanner's cancellable, which disconnects the connection it has
            // open.
            disposable.dispose();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
