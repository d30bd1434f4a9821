package com.zalnovio.wjqwe.activity.finish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.ads.FAdsBanner;
import com.library.ads.FAdsBannerSize;
import com.library.ads.FAdsFullVideoInterstitial;
import com.library.ads.FAdsFullVideoInterstitialListener;
import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialFull;
import com.library.ads.FAdsInterstitialFullListener;
import com.library.ads.FAdsInterstitialListener;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.niubi.guide.manager.UserGuideManager;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.battery.BatteryOptimizationActivity;
import com.zalnovio.wjqwe.activity.clean.CleanActivity;
import com.zalnovio.wjqwe.activity.clean.MemoryCleanActivity;
import com.zalnovio.wjqwe.activity.cool.CPUCoolActivity;
import com.zalnovio.wjqwe.activity.notification.NotificationActivity;
import com.zalnovio.wjqwe.activity.permission.SecurityCheckActivity;
import com.zalnovio.wjqwe.activity.video.KSActivity;
import com.zalnovio.wjqwe.activity.video.TikTokActivity;
import com.zalnovio.wjqwe.activity.video.WaterMelonVideoActivity;
import com.zalnovio.wjqwe.activity.virus.VirusScanningActivity;
import com.zalnovio.wjqwe.activity.wifi.SpeedUpActivity;
import com.zalnovio.wjqwe.activity.zh.WXScanActivity;
import com.zalnovio.wjqwe.adapter.FinishItemAdapter;
import com.zalnovio.wjqwe.model.FinishModel;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;
import com.zalnovio.wjqwe.utils.UtilsKt;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;
import com.zalnovio.wjqwe.utils.sp.helper.AppCacheHelper;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishActivity extends AppCompatActivity {

    public static final String FINISH_TYPE = StringFog.decrypt("");
    public static final String EVENT_TYPE_NETWORK_SPEED = StringFog.decrypt("");
    public static final String EVENT_TYPE_VIRUS = StringFog.decrypt("");
    public static final String EVENT_TYPE_DAILY_SPEED = StringFog.decrypt("");
    public static final String EVENT_TYPE_NOTIFICATION = StringFog.decrypt("");
    public static final String EVENT_DEEP_CLEAN = StringFog.decrypt("");
    public static final String EVENT_TYPE_TIK_TOK = StringFog.decrypt("");
    public static final String EVENT_TYPE_WATER_MELON = StringFog.decrypt("");
    public static final String EVENT_TYPE_KS = StringFog.decrypt("");
    public static final String EVENT_TYPE_BATTERY = StringFog.decrypt("");
    public static final String EVENT_TYPE_CPU = StringFog.decrypt("");
    public static final String EVENT_TYPE_SECURITY_CHECK = StringFog.decrypt("");

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.small_title)
    TextView smallTitle;
    private FinishItemAdapter adapter;

    private int randomPercentageIncrease;

    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra(FINISH_TYPE);
        initView(type);
        initData(type);
        UserGuideManager.observeInAppModule(this);
        initAds(type);
        findViewById(R.id.toolbar_back).setOnClickListener(view -> onBackPressed());
        //注册一个事件总线
        EventBus.getDefault().register(this);

    }

    private void initView(String type) {
        setTitle(type);
        adapter = new FinishItemAdapter();
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initData(String type) {
        FinishModel model = UtilsKt.finishRuleData(this, type);
        adapter.updateData(model.getList(), type);
    }

    private void initAds(String type) {
        showAdsView(type, adsLayout);
        if (EVENT_TYPE_TIK_TOK.equals(type)
                || EVENT_TYPE_WATER_MELON.equals(type)
                || EVENT_TYPE_KS.equals(type)) {
            showInterstitialVideo(EVENT_TYPE_TIK_TOK);
        } else if (EVENT_TYPE_NOTIFICATION.equals(type)
                || EVENT_TYPE_CPU.equals(type)
                || EVENT_TYPE_BATTERY.equals(type)
                || EVENT_DEEP_CLEAN.equals(type) ||
                EVENT_TYPE_SECURITY_CHECK.equals(type) ||
                EVENT_TYPE_VIRUS.equals(type) ||
                EVENT_TYPE_DAILY_SPEED.equals(type) ||
                EVENT_TYPE_NETWORK_SPEED.equals(type)) {
            showInterstitialVideo(type);
        } else {
            showInterstitialDefault();
        }

    }

    private void showAdsView(String type, RelativeLayout adsLayout) {
        if (EVENT_TYPE_TIK_TOK.equals(type)
                || EVENT_TYPE_WATER_MELON.equals(type)
                || EVENT_TYPE_KS.equals(type)) {
            type = EVENT_TYPE_TIK_TOK;
        }
        if (EVENT_TYPE_NOTIFICATION.equals(type) || EVENT_TYPE_BATTERY.equals(type)
                || EVENT_TYPE_CPU.equals(type) || EVENT_TYPE_DAILY_SPEED.equals(type) ||
                EVENT_TYPE_VIRUS.equals(type) || EVENT_TYPE_SECURITY_CHECK.equals(type)
                || EVENT_DEEP_CLEAN.equals(type)) {
            FAdsBanner ads = new FAdsBanner();
            String adId;
            if (EVENT_TYPE_NOTIFICATION.equals(type)) {
                adId = StringFog.decrypt("");
            } else if (EVENT_TYPE_BATTERY.equals(type)) {
                adId = StringFog.decrypt("");
            } else if (EVENT_TYPE_DAILY_SPEED.equals(type)) {
                adId = StringFog.decrypt("");
            } else if (EVENT_TYPE_VIRUS.equals(type)) {
                adId = StringFog.decrypt("");
            } else if (EVENT_TYPE_SECURITY_CHECK.equals(type)) {
                adId = StringFog.decrypt("");
            } else {
                adId = StringFog.decrypt("");
            }

            ads.show(this, adId
                    , FAdsBannerSize.BANNER_300X250, adsLayout, null);
        } else {
            FAdsNative ads = new FAdsNative();
            ads.show(this,
                    StringFog.decrypt(""),
                    FAdsNativeSize.NATIVE_375x255, adsLayout, null, StringFog.decrypt(""));
        }
    }

    private void showInterstitialDefault() {
        FAdsFullVideoInterstitial.show(this, StringFog.decrypt(""), new FAdsFullVideoInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                showInterstitialDefaultImage();
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                showInterstitialDefaultImage();
            }
        }, StringFog.decrypt(""));
    }

    private void showInterstitialDefaultImage() {
        FAdsInterstitial.show(this, StringFog.decrypt(""), new FAdsInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowFailed(String s) {

            }
        }, StringFog.decrypt(""));
    }

    private void showInterstitialVideo(String type) {
        String adId;
        if (EVENT_TYPE_TIK_TOK.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_CPU.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_BATTERY.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_DEEP_CLEAN.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_VIRUS.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_SECURITY_CHECK.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_DAILY_SPEED.equals(type)) {
            adId = StringFog.decrypt("");
        } else {
            adId = StringFog.decrypt("");
        }
        FAdsFullVideoInterstitial.show(this, adId, new FAdsFullVideoInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                showInterstitialImage(type);
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                showInterstitialImage(type);
            }
        });
    }

    private void showInterstitialImage(String type) {
        //插屏广告
        String adId;
        if (EVENT_TYPE_TIK_TOK.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_CPU.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_BATTERY.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_DEEP_CLEAN.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_VIRUS.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_SECURITY_CHECK.equals(type)) {
            adId = StringFog.decrypt("");
        } else if (EVENT_TYPE_DAILY_SPEED.equals(type)) {
            adId = StringFog.decrypt("");
        } else {
            adId = StringFog.decrypt("");
        }
        FAdsInterstitialFull.show(this, adId, new FAdsInterstitialFullListener() {
            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowFailed(String s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventBusMessage<>(1011, new Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销一个事件总线
        EventBus.getDefault().unregister(this);
        FAdsInterstitial.onDestroy();
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, FinishActivity.class);
        intent.putExtra(FINISH_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithFinish(Activity activity, String type) {
        Intent intent = new Intent(activity, FinishActivity.class);
        intent.putExtra(FINISH_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void setTitle(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        TextView textView = findViewById(R.id.toolbar_title);
        if (EVENT_TYPE_TIK_TOK.equals(type) || EVENT_TYPE_KS.equals(type)) {
            textView.setText(getResources().getString(type.equals(EVENT_TYPE_TIK_TOK) ? R.string.tiktok_title : R.string.ks_title));
            bigTitle.setText(StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_WATER_MELON.equals(type)) {
            textView.setText(getResources().getString(R.string.water_melon_title));
            boolean isFirst = (boolean) SharePreferenceUtil.get(FinishActivity.this, StringFog.decrypt(""), false);
            if (isFirst) {
                bigTitle.setText(StringFog.decrypt(""));
            } else {
                bigTitle.setText(StringFog.decrypt(""));
            }
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_CPU.equals(type)) {
            textView.setText(getResources().getString(R.string.cpu_title));
            bigTitle.setText(getResources().getString(R.string.finish_cpu_big_title));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_VIRUS.equals(type)) {
            textView.setText(getResources().getString(R.string.virus_title));
            bigTitle.setText(getString(R.string.finish_virus_big_title));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_BATTERY.equals(type)) {
            textView.setText(getResources().getString(R.string.battery_opt_title));
            Random random = new Random();
            int reduction = random.nextInt(20) + 10;
            bigTitle.setText(StringFog.decrypt("") + reduction + StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_DEEP_CLEAN.equals(type)) {
            textView.setText(getResources().getString(R.string.cache_title));
            bigTitle.setText(StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_SECURITY_CHECK.equals(type)) {
            textView.setText(getResources().getString(R.string.security_check_title));
            bigTitle.setText(StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_NETWORK_SPEED.equals(type)) {
            textView.setText(getResources().getString(R.string.finish_wifi));
            randomPercentageIncrease = generatePercentageIncrease(15, 30);
            bigTitle.setText(getString(R.string.speed_up_result_title, randomPercentageIncrease) + StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));

        } else if (EVENT_TYPE_DAILY_SPEED.equals(type)) {
            textView.setText(getResources().getString(R.string.ram_title));
            boolean reducedMemory = AppCacheHelper.isReducedMemory(this);
            if (reducedMemory) {
                long lastReducedMemory = AppCacheHelper.getLastReducedMemory(this);
                bigTitle.setText(getString(R.string.finish_speed_big_title, Formatter.formatShortFileSize(this, lastReducedMemory)));
            } else {
                bigTitle.setText(getString(R.string.finish_speed_big_title_text));
            }
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_NOTIFICATION.equals(type)) {
            textView.setText(getResources().getString(R.string.notification_clean_title));
            String name = (String) SharePreferenceUtil.get(this, StringFog.decrypt(""), StringFog.decrypt(""));
            String title = String.format(getString(R.string.notification_finish_sub_title), name);
            bigTitle.setText(getString(R.string.notification_finish_title));
            smallTitle.setText(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishItemClick(EventBusMessage<String, Integer> message) {
        if (message.getType() == 10033) {
            String first = message.getMessage().first;
            if (first != null) {
                if (first.equals(StringFog.decrypt(""))) {
                    WaterMelonVideoActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    KSActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    TikTokActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    BatteryOptimizationActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    CPUCoolActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    WXScanActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    NotificationActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    CleanActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    MemoryCleanActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    SpeedUpActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    SecurityCheckActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    VirusScanningActivity.start(FinishActivity.this);
                } else if (first.equals(StringFog.decrypt(""))) {
                    Intent applock = LockerMainActivity.newIntent(this);
                    startActivity(applock);
                }
                finish();
            }
        }
    }

    private int generatePercentageIncrease(int min, int max) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }
}
