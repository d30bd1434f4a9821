/*
 * Shows a splash screen and, after a 2000 ms delay, decides between ad SDK setup, a consent dialog
 * or going straight on. The delayed init is cancelled in onStop and reposted in onRestart until it
 * has run once. The SDK path (initCore, then checkPrivacy) and the dialog's positive button both
 * lead to a splash ad or to intentActivity. intentActivity chooses the next screen from two intent
 * extras and then finishes.
 */
package com.zalnovio.wjqwe.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.androidx.hermes.utils.MMKVUtilsKt;
import com.androidx.hermes.utils.device.DeviceUtil;
import com.custom.dynamic.uicomponents.DialogBuilder;
import com.custom.dynamic.uicomponents.DialogMessageBuilder;
import com.custom.dynamic.uicomponents.model.rule.LinkRule;
import com.custom.dynamic.uicomponents.option.CheckBoxColorOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;
import com.library.ads.FAdsSplash;
import com.library.ads.FAdsSplashListener;
import com.locker.app.security.applocker.service.ServiceStarter;
import com.squareup.component.common.core.model.error.SdkError;
import com.squareup.component.common.core.publish.CoreAdSdk;
import com.squareup.component.common.core.publish.ModuleConfigListener;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.clean.MemoryCleanActivity;
import com.zalnovio.wjqwe.activity.other.WebViewActivity;
import com.zalnovio.wjqwe.base.MyApplication;

public class SplashActivity extends AppCompatActivity {

    boolean fromHome;
    boolean fromCombos;
    /**
     * The handler is bound to the main looper, so init and everything it starts run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The Runnable is created once so that removeCallbacks in onStop matches the posted instance.
     * A new method reference each time would be a different object and would not be removed.
     */
    private final Runnable initTask = this::init;
    /**
     * Set when init begins, so a stop and restart after that point does not run init again.
     */
    private boolean initStarted;

    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The light status bar flag needs API 23, so it is nested inside the API 21 check. The
            // transparent color applies from API 21 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Both extras default to false, so a plain launch ends in intentActivity starting only
        // MainActivity.
        fromHome = getIntent().getBooleanExtra(StringFog.decrypt(""), false);
        fromCombos = getIntent().getBooleanExtra(StringFog.decrypt(""), false);
        handler.postDelayed(initTask, 2000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!initStarted) {
            handler.postDelayed(initTask, 2000);
        }
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(initTask);
        super.onStop();
    }

    /**
     * The checks run in order. A match on the DeviceUtil.getMetaValue comparison, or a true first
     * stored flag, leads to SDK setup. A false second stored flag shows the dialog. Otherwise the
     * app goes straight to the next screen.
     */
    private void init() {
        initStarted = true;
        if (StringFog.decrypt("").equals(DeviceUtil.getMetaValue(this, StringFog.decrypt("")))) {
            initCore();
        } else if (MMKVUtilsKt.getBoolean(StringFog.decrypt(""))) {
            initCore();
        } else if (!MMKVUtilsKt.getBoolean(StringFog.decrypt(""))) {
            showDialog();
        } else {
            intentActivity();
        }
    }


    /**
     * Runs after CoreAdSdk.initModule reports back: a true stored flag shows the splash ad, and a
     * false one asks for consent.
     */
    private void checkPrivacy() {
        if (MMKVUtilsKt.getBoolean(StringFog.decrypt(""))) {
            initAds();
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        DialogBuilder.create(getString(R.string.app_name))
                .message(
                        DialogMessageBuilder.create()
                                .addMessage(getString(R.string.splash_permission_title))
                                .addMessageWithLink(getString(R.string.splash_permission_text),
                                        new LinkRule(11, 18, view -> {
                                            WebViewActivity.start(SplashActivity.this,
                                                    StringFog.decrypt(!StringFog.decrypt("").equals(DeviceUtil.getMetaValue(this, StringFog.decrypt(""))) ?
                                                            "" : ""),
                                                    StringFog.decrypt(""));
                                        }),
                                        new LinkRule(19, 25, view -> {
                                            WebViewActivity.start(SplashActivity.this,
                                                    StringFog.decrypt(!StringFog.decrypt("").equals(DeviceUtil.getMetaValue(this, StringFog.decrypt(""))) ?
                                                            "" : ""),
                                                    StringFog.decrypt(""));
                                        }))
                                .addMessageWithCheckbox(StringFog.decrypt(""), CheckBoxColorOption.GREEN))
                .showCloseImage(false)
                .positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_BLUE)
                .positiveButtonText(StringFog.decrypt(""))
                .negativeButtonText(StringFog.decrypt(""))
                .dismissAction(option -> {
                    // Options other than POSITIVE and NEGATIVE match no case and do nothing.
                    switch (option) {
                        case POSITIVE:
                            // The next screen is started before the flag is stored and the SDK is
                            // told about consent. intentActivity's finish() only schedules the
                            // close, so the three calls after this block still run.
                            if (!StringFog.decrypt("").equals(DeviceUtil.getMetaValue(this, StringFog.decrypt("")))) {
                                if (MMKVUtilsKt.getBoolean(StringFog.decrypt(""))) {
                                    initAds();
                                } else {
                                    intentActivity();
                                }
                            } else {
                                initAds();
                            }
                            MMKVUtilsKt.pushBoolean(StringFog.decrypt(""), true);
                            CoreAdSdk.updateAgreePrivacyState();
                            ServiceStarter.startService(SplashActivity.this);
                            break;
                        case NEGATIVE:
                            // Declining closes the splash screen without starting any other
                            // activity.
                            finish();
                            break;
                    }
                })
                .build()
                .show(getSupportFragmentManager(), StringFog.decrypt(""));
    }

    private void initCore() {
        // Success and failure both go to checkPrivacy, so a failed module setup still moves the
        // user past the splash.
        CoreAdSdk.initModule(getApplication(), MyApplication.getInstance().getSdkConfiguration(), new ModuleConfigListener() {
            @Override
            public void onSuccess() {
                checkPrivacy();
            }

            @Override
            public void onFail(SdkError error) {
                checkPrivacy();
            }
        });
        // This is called right after initModule returns, without waiting for its listener.
        MyApplication.getInstance().initCoreAd();
    }

    private void initAds() {
        FrameLayout frameLayout = findViewById(R.id.adsLayout);
        // The ad is placed in the adsLayout container. Both a load failure and the ad being closed
        // lead to intentActivity, so the splash does not stay open either way.
        new FAdsSplash().show(this, StringFog.decrypt(""), frameLayout, new FAdsSplashListener() {
            @Override
            public void onSplashAdFailed(String error) {
                intentActivity();
            }

            @Override
            public void onSplashAdClosed() {
                intentActivity();
            }
        });
    }

    /**
     * Example: fromHome=true and fromCombos=true start only MemoryCleanActivity. fromHome=true and
     * fromCombos=false start nothing and just finish.
     */
    private void intentActivity() {
        if (!fromHome) {
            startActivity(new Intent(this, MainActivity.class));
        }
        if (fromCombos) {
            MemoryCleanActivity.start(this);
        }
        finish();
    }
}
