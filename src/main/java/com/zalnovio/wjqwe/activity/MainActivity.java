package com.zalnovio.wjqwe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.androidx.hermes.utils.DateUtilsKt;
import com.androidx.hermes.utils.device.DeviceUtil;
import com.custom.permission.StormPermission;
import com.custom.permission.action.PermissionAction;
import com.custom.permission.option.Permission;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;
import com.library.ads.FAdsFullVideoInterstitial;
import com.library.ads.FAdsFullVideoInterstitialListener;
import com.library.ads.FAdsInterstitial;
import com.mid.ability.extrap.utils.IAccessibilityService;
import com.module.component.inapp.manager.ModuleId;
import com.module.component.inapp.manager.ModuleManager;
import com.module.component.inapp.splash.InAppSplashAdsControl;
import com.ndpzero.wallpaper.AbstractWallpaperMgr;
import com.ndpzero.wallpaper.IWallpaperMgr;
import com.ndpzero.wallpaper.IWallpaperMgrListener;
import com.ndpzero.wallpaper.WallpaperFactory;
import com.ndpzero.wallpaper.WallpaperUtils;
import com.niubi.guide.manager.UserGuideManager;
import com.squareup.component.common.core.publish.CoreAdSdk;
import com.squareup.component.common.core.publish.CoreConstant;
import com.squareup.component.common.core.util.DeviceUtilsKt;
import com.squareup.component.common.core.util.LogUtils;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.ads.VerticalNativeActivity;
import com.zalnovio.wjqwe.activity.battery.BatteryOptimizationActivity;
import com.zalnovio.wjqwe.activity.clean.CleanActivity;
import com.zalnovio.wjqwe.activity.clean.MemoryCleanActivity;
import com.zalnovio.wjqwe.activity.cool.CPUCoolActivity;
import com.zalnovio.wjqwe.activity.notification.NotificationActivity;
import com.zalnovio.wjqwe.activity.other.CustomLackPermissionActivity;
import com.zalnovio.wjqwe.activity.other.WebViewActivity;
import com.zalnovio.wjqwe.activity.permission.PermissionActivity;
import com.zalnovio.wjqwe.activity.permission.SecurityCheckActivity;
import com.zalnovio.wjqwe.activity.setting.FeedbackActivity;
import com.zalnovio.wjqwe.activity.setting.SettingActivity;
import com.zalnovio.wjqwe.activity.video.KSActivity;
import com.zalnovio.wjqwe.activity.video.TikTokActivity;
import com.zalnovio.wjqwe.activity.video.WaterMelonVideoActivity;
import com.zalnovio.wjqwe.activity.virus.VirusScanningActivity;
import com.zalnovio.wjqwe.activity.wifi.WifiSpeedScannerActivity;
import com.zalnovio.wjqwe.activity.zh.WXScanActivity;
import com.zalnovio.wjqwe.adapter.MainPagerAdapter;
import com.zalnovio.wjqwe.base.MyApplication;
import com.zalnovio.wjqwe.bi.track.page.PageClickType;
import com.zalnovio.wjqwe.bi.track.page.PageTrackUtils;
import com.zalnovio.wjqwe.fragment.HomeFragment;
import com.zalnovio.wjqwe.fragment.NewsFragment;
import com.zalnovio.wjqwe.fragment.PermissionFragment;
import com.zalnovio.wjqwe.fragment.ToolChestFragment;
import com.zalnovio.wjqwe.service.NotificationCleanListener;
import com.zalnovio.wjqwe.utils.LoadingRewardUtil;
import com.zalnovio.wjqwe.utils.NotificationUtil;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;
import com.zalnovio.wjqwe.utils.uicomponent.utils.UIUtils;
import com.zalnovio.wjqwe.widgets.viewpager.NoAnimationViewPager;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_view_pager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.mainBg)
    AppCompatImageView mainBg;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.permissionLottie)
    LottieAnimationView permissionLottie;

    private int[] tabTitle;
    private int[] tabIcon;
    private int[] tabIconSelect;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        attachActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == 1011) {
            loadAds();
        } else if (message.getType() == 1051) {
            changeBg(mTabLayout.getSelectedTabPosition(), mTabLayout.getTabCount());
        }
    }

    private void loadAds() {
        if (MyApplication.getInstance().isArrived()) {
            VerticalNativeActivity.start(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();
            return;
        }
        FAdsFullVideoInterstitial.show(this, StringFog.decrypt(""), new FAdsFullVideoInterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                finish();
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                finish();
            }
        }, StringFog.decrypt(""));
    }

    protected void attachActivity() {
        setupToolbar();
        LoadingRewardUtil.firstOpen(this);
        if (!NotificationUtil.isNotificationListenerServiceEnabled(this)) {
            NotificationUtil.toggleNotificationListenerService(this, NotificationCleanListener.class);
        }
        NotificationUtil.initWhiteList(this);
        initViewPager();
        initListener();
        initPermission();
        initGuideComponent();
        firstInit();

    }

    private void firstInit() {
        if ((long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L) == 0 || !DateUtilsKt.isToday((long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L))) {
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        }
    }

    private void initGuideComponent() {
        UserGuideManager.INSTANCE.observeUserGuideDialog(this, (id) -> {
            switch (id) {
                case GARBAGE_CLEAN:
                    CleanActivity.start(this);
                    break;
                case VIRUS_KILL:
                    VirusScanningActivity.start(this);
                    break;
                case WIFI_ACCELERATION:
                    WifiSpeedScannerActivity.start(this);
                    break;
                case CPU_COOLING:
                    CPUCoolActivity.start(this);
                    break;
                case MEMORY_ACCELERATION:
                    MemoryCleanActivity.start(this);
                    break;
                case WECHAT_CLEAN:
                    WXScanActivity.start(this);
                    break;
                case VIDEO_CLEAN:
                    switch (DeviceUtilsKt.filterVideoPlatform(this)) {
                        case 1:
                            TikTokActivity.start(this);
                            break;
                        case 2:
                            WaterMelonVideoActivity.start(this);
                            break;
                        case 3:
                            KSActivity.start(this);
                            break;
                    }
                    break;
                case NOTIFICATION_CLEANING:
                    NotificationActivity.start(this);
                    break;
                case POWER_SAVING:
                    BatteryOptimizationActivity.start(this);
                    break;
            }
            return null;
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    private void initViewPager() {
        List<Fragment> fragments;
        MainPagerAdapter adapter;
        if (ModuleManager.INSTANCE.isModuleEnable(ModuleId.NEWS)) {
            tabTitle = new int[]{R.string.tab1, R.string.tab2, R.string.tab3, R.string.tab4};
            tabIcon = new int[]{R.drawable.tab_wifi_security_unselected, R.drawable.tab_tools_unselected, R.drawable.tab_video_unselected, R.drawable.tab_security_unselected};
            tabIconSelect = new int[]{R.drawable.tab_wifi_security_selected, R.drawable.tab_tools_selected, R.drawable.tab_video_selected, R.drawable.tab_security_selected};
            fragments = new ArrayList<>();
            fragments.add(new HomeFragment());
            fragments.add(new ToolChestFragment());
            fragments.add(new NewsFragment());
            fragments.add(new PermissionFragment());
            adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
        } else {
            tabTitle = new int[]{R.string.tab1, R.string.tab2, R.string.tab4};
            tabIcon = new int[]{R.drawable.tab_wifi_security_unselected, R.drawable.tab_tools_unselected,  R.drawable.tab_security_unselected};
            tabIconSelect = new int[]{R.drawable.tab_wifi_security_selected, R.drawable.tab_tools_selected, R.drawable.tab_security_selected};
            fragments = new ArrayList<>();
            fragments.add(new HomeFragment());
            fragments.add(new ToolChestFragment());
            fragments.add(new PermissionFragment());
            adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        long lastTime = (long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L);
        boolean isReported = System.currentTimeMillis() - lastTime < TimeUnit.MINUTES.toMillis(30);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i, i == 0, i == 1 && !isReported));
        }
        mViewPager.setOffscreenPageLimit(-1);
    }

    private void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                new InAppSplashAdsControl().controlTabAdsShow(MainActivity.this, tab.getPosition(), StringFog.decrypt(""));
                int index = tab.getPosition();
                int size = Objects.requireNonNull(mViewPager.getAdapter()).getCount();
                ((ImageView) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tabIcon)).setImageResource(tabIconSelect[index]);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.tab_select));
                switch (index) {
                    case 0:
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                                StringFog.decrypt(""));
                        break;
                    case 1:
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                                StringFog.decrypt(""));
                        tab.getCustomView().findViewById(R.id.tabCircle).setVisibility(View.GONE);
                        SharePreferenceUtil.put(MainActivity.this, StringFog.decrypt(""), System.currentTimeMillis());
                        break;
                    case 2:
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                                StringFog.decrypt(""));
                        break;
                }
                changeBg(index, size);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                ((ImageView) tab.getCustomView().findViewById(R.id.tabIcon)).setImageResource(tabIcon[index]);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.tab_unselect));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public View getTabView(int position, boolean isSelect, boolean isShowCircle) {
        View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.view_tabbar_item, null);
        ImageView tabIconView = v.findViewById(R.id.tabIcon);
        TextView tabTextView = v.findViewById(R.id.tabText);
        ImageView tabCircleView = v.findViewById(R.id.tabCircle);
        tabIconView.setImageResource(isSelect ? tabIconSelect[position] : tabIcon[position]);
        tabTextView.setText(getString(tabTitle[position]));
        tabTextView.setTextColor(getResources().getColor(isSelect ? R.color.tab_select : R.color.tab_unselect));
        tabCircleView.setVisibility(isShowCircle ? View.VISIBLE : View.GONE);
        return v;
    }

    private void initPermission() {
        boolean isShowPrivacy = ModuleManager.INSTANCE.isModuleEnable(ModuleId.PRIVACY_POLICY);
        FAdsInterstitial.load(this, StringFog.decrypt(""));
        StormPermission.with(this)
                .rationaleOption(isShowPrivacy ? PermissionRationaleOption.MAIN_DIALOG : PermissionRationaleOption.NONE)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                .permission(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""))
                .withPersuadePage(false)
                .withPersuadeDialog(false)
                .onGranted(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        CoreAdSdk.updateAgreePrivacyState();
                        checkWallpaperService();
                        mustBeExecuteAction();
                    }
                }).onDenied(new PermissionAction() {
            @Override
            public void onAction(List<String> permissions) {
                mustBeExecuteAction();
                checkWallpaperService();
            }
        }).request();

    }

    private void checkWallpaperService() {
        if (ModuleManager.INSTANCE.isModuleEnable(ModuleId.WALLPAPER)) {
            IWallpaperMgr wallpaperMgr = WallpaperFactory.getInstance().getImplClass(IWallpaperMgr.class);
            if (wallpaperMgr.isLiveWallpaperRunning()) {
                //如果已经设置过预览壁纸了走这个方法，用于平时的释放资源
                releaseRes();
            } else {
                if (WallpaperUtils.checkCalendar(this)) {
                    Point point = new Point();
                    getWindowManager().getDefaultDisplay().getRealSize(point);
                    IWallpaperMgr pre = WallpaperFactory.getInstance().getImplClass(IWallpaperMgr.class);
                    pre.setPreviewSize(point.x, point.y);
                    pre.setPreviewRes(R.drawable.bg_wall_preview);
                    pre.startSetWallPage(this);
                    wallpaperMgr.addListener(new IWallpaperMgrListener() {
                        @Override
                        public void onJump(Context context) {
                            LogUtils.e(CoreConstant.TAG, StringFog.decrypt(""));
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.e(CoreConstant.TAG, StringFog.decrypt(""));
                        }
                    });
                } else {
                    releaseRes();
                }
            }
        }
    }

    private void releaseRes() {
        try {
            WallpaperFactory.getInstance().getImplClass(AbstractWallpaperMgr.class).destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mustBeExecuteAction() {
        firstSecurityCheck();
        initReport();
    }

    private void firstSecurityCheck() {
        int times = (int) SharePreferenceUtil.get(this, StringFog.decrypt(""), -1);
        if (times == -1) {
            SecurityCheckActivity.start(this);
            times += 1;
            SharePreferenceUtil.put(this, StringFog.decrypt(""), times);
        }
    }

    private void initReport() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.toolbar_left, R.id.navFeedback, R.id.navRights, R.id.navPrivacy, R.id.navAgreement, R.id.navSetting, R.id.permissionLottie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.navFeedback:
                PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.navRights:
                PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                String rightsUrl = StringFog.decrypt("");
                String rightsChannel = DeviceUtil.getMetaValue(this, StringFog.decrypt(""));
                WebViewActivity.start(this, StringFog.decrypt("").equals(rightsChannel) ? StringFog.decrypt("") : rightsUrl, StringFog.decrypt(""));
                break;
            case R.id.navPrivacy:
                PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                String privacyUrl = StringFog.decrypt("");
                String privacyChannel = DeviceUtil.getMetaValue(this, StringFog.decrypt(""));
                WebViewActivity.start(this, StringFog.decrypt("").equals(privacyChannel) ? StringFog.decrypt("") : privacyUrl, StringFog.decrypt(""));
                break;
            case R.id.navAgreement:
                PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                String privateUrl = StringFog.decrypt("");
                String privateChannel = DeviceUtil.getMetaValue(this, StringFog.decrypt(""));
                WebViewActivity.start(this, StringFog.decrypt("").equals(privateChannel) ? StringFog.decrypt("") : privateUrl, StringFog.decrypt(""));
                break;
            case R.id.navSetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.permissionLottie:
                PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                PermissionActivity.start(this);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        renderSecurity();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        FAdsInterstitial.onDestroy();
        super.onDestroy();
    }

    private void renderSecurity() {
        boolean isNormal = isNoWarningStatus();
        UIUtils.setViewVisibility(permissionLottie, isNormal ? View.GONE : View.VISIBLE);
    }

    private boolean isNoWarningStatus() {
        boolean isOpenAccessibilityService = PermissionUtil.isAccessibilitySettingsOn(this, IAccessibilityService.class);
        boolean storagePermission = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        boolean appUsagePermission = PermissionUtil.isUsageStatsEnable(this);
        boolean messagePermission = PermissionUtil.isNotificationServiceEnable(this);
        boolean floatPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PermissionUtil.isOverlayEnable(this) : true;
        boolean opsPermission = PermissionUtil.isOpsEnabled(this);

        return (!ModuleManager.INSTANCE.isModuleEnable(ModuleId.ACCESSIBILITY)||isOpenAccessibilityService)
                && storagePermission && floatPermission &&
                appUsagePermission && messagePermission && opsPermission;
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    private void changeBg(int position, int size) {

    }
}
