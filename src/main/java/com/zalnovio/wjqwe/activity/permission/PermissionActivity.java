package com.zalnovio.wjqwe.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidx.hermes.utils.common.utils.DeviceUtil;
import com.custom.dynamic.uicomponents.DialogMessageBuilder;
import com.custom.dynamic.uicomponents.model.rule.LinkRule;
import com.custom.permission.StormPermission;
import com.custom.permission.factory.PermissionDialogFactory;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.library.ads.FAdsSplash;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.mid.ability.extrap.utils.IAccessibilityService;
import com.module.component.inapp.manager.ModuleId;
import com.module.component.inapp.manager.ModuleManager;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.clean.CleanActivity;
import com.zalnovio.wjqwe.activity.manager.AppManagerActivity;
import com.zalnovio.wjqwe.activity.notification.NotificationActivity;
import com.zalnovio.wjqwe.activity.picture.PictureScanningActivity;
import com.zalnovio.wjqwe.activity.video.KSActivity;
import com.zalnovio.wjqwe.activity.virus.VirusScanningActivity;
import com.zalnovio.wjqwe.activity.zh.WXScanActivity;
import com.zalnovio.wjqwe.adapter.SecurityEntryAdapter;
import com.zalnovio.wjqwe.bi.track.page.PageClickType;
import com.zalnovio.wjqwe.bi.track.page.PageTrackUtils;
import com.zalnovio.wjqwe.model.SecurityEntryItemUiModel;
import com.zalnovio.wjqwe.model.SecurityEntryUiModel;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;
import com.zalnovio.wjqwe.utils.uicomponent.utils.UIUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionActivity extends AppCompatActivity {

    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.riskRemind)
    AppCompatTextView riskRemind;
    @BindView(R.id.riskZanIcon)
    AppCompatImageView riskZanIcon;
    @BindView(R.id.risk_count_text)
    AppCompatTextView riskCountText;
    @BindView(R.id.riskUnit)
    AppCompatTextView riskUnit;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    ConstraintLayout parentLayout;

    private SecurityEntryAdapter securityEntryAdapter;
    private List<SecurityEntryItemUiModel> suggestedRepairItems;
    private List<SecurityEntryUiModel> entryUiModels;

    private boolean storageEnable;
    private boolean usageStatsEnable;
    private boolean notificationServiceEnable;
    private boolean overlayEnable;
    private boolean isAssistServiceEnable = false;
    private boolean opsEnabled;

    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(getString(R.string.security_title));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        renderWidget();
        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();

        isAssistServiceEnable = PermissionUtil.isAccessibilitySettingsOn(this, IAccessibilityService.class);
        storageEnable = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        usageStatsEnable = PermissionUtil.isUsageStatsEnable(this);
        notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnable = PermissionUtil.isOverlayEnable(this);
        } else {
            overlayEnable = true;
        }
        opsEnabled = PermissionUtil.isOpsEnabled(this);

        this.setupDataSource();
        this.renderRiskUI();

        if (null != this.securityEntryAdapter) {
            securityEntryAdapter.notifyDataSetChanged(entryUiModels);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (null != entryUiModels && !entryUiModels.isEmpty()) {
            entryUiModels.clear();
            entryUiModels = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(EventBusMessage<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> message) {
        if (message.getType() == 10021) {
            SecurityEntryItemUiModel.SecurityEntryItemType type = message.getMessage().first;
            if (null != type) {
                switch (type) {
                    case SUGGEST_FIREWALL:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .permission(IAccessibilityService.class)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(0, 5, null))))
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_APP_LIST:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission(StringFog.decrypt(""))
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 12, null))))
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_OVRELAY:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission(StringFog.decrypt(""))
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 7, null))))
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request()
                        ;
                        break;
                    case SUGGEST_NOTI:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission(StringFog.decrypt(""))
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 9, null))))
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_OPS:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission(StringFog.decrypt(""))
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 10, null))))
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_LOCKER:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .permission(StringFog.decrypt(""))
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .withPersuadePage(false)
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 7, null))))
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case SUGGEST_STORAGE:
                        FAdsSplash.TURN_OFF = true;
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        StormPermission.with(this)
                                .rationaleOption(PermissionRationaleOption.NONE)
                                .permission(StringFog.decrypt(""))
                                .withCustomPersuadeDialog(tips -> PermissionDialogFactory.createPersuadeDialog(this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create()
                                                .addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 7, null))))
                                .withPersuadePage(false)
                                .onGranted(granted -> FAdsSplash.TURN_OFF = false)
                                .onDenied(granted -> FAdsSplash.TURN_OFF = false)
                                .request();
                        break;
                    case USE_PIC:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        PictureScanningActivity.start(this);
                        break;
                    case USE_RUBBISH:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        CleanActivity.start(this);
                        break;
                    case USE_LOCKER:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        startActivity(LockerMainActivity.newIntent(this));
                        break;
                    case USE_KS:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        KSActivity.start(this);
                        break;
                    case USE_NOTI_CLEAN:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        NotificationActivity.start(this);
                        break;
                    case USE_APP_MANAGER:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        AppManagerActivity.start(this);
                        break;
                    case USE_WX:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        WXScanActivity.start(this);
                        break;
                    case USE_VIRUS:
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        VirusScanningActivity.start(this);
                        break;
                }
            }
        }
    }

    private void renderWidget() {
        this.setupRecycleView();
    }

    private void renderRiskUI() {
        UIUtils.setViewVisibility(riskCountText, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        UIUtils.setViewVisibility(riskUnit, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        UIUtils.setViewVisibility(riskZanIcon, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        this.renderRiskCountText();

    }


    private void renderRiskCountText() {
        int riskCount = getRiskCount();
        if (riskCount == 0) {
            riskRemind.setText(getResources().getText(R.string.permission_great));
            parentLayout.setBackgroundResource(R.color.colorPrimary);
        } else {
            riskRemind.setText(getResources().getText(R.string.permission_lost));
            riskCountText.setText(String.valueOf(riskCount));
            parentLayout.setBackgroundResource(R.color.colorPrimary);
        }
    }

    private int getRiskCount() {
        return suggestedRepairItems != null && !suggestedRepairItems.isEmpty() ? suggestedRepairItems.size() : 0;
    }

    private void setupDataSource() {
        entryUiModels = new LinkedList<>();

        //初始化 建议修复Header
        SecurityEntryUiModel suggestedRepairHeader = new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.REPAIR);
        //设置建议数据
        suggestedRepairItems = new LinkedList<>();
        if (ModuleManager.isModuleEnable(ModuleId.ACCESSIBILITY) && !isAssistServiceEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_firewall,
                    StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    3, 11, SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_FIREWALL));
        }
        if (!storageEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_storage_suggest,
                    StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    4, 8, SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));

        }

        if (!usageStatsEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_applist_suggest,
                    StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    4, 12, SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));

        }

        if (!overlayEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_ovrelay_suggest,
                    StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    4, 11, SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));

        }

        if (!notificationServiceEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_noti_suggest,
                    StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    4, 11, SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));

        }

        if (DeviceUtil.isOpsManufacturer() && !opsEnabled) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_security_ops_suggest,
                    StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    6, 14, SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));

        }

        //设置建议数据
        suggestedRepairHeader.setItemUiModelList(suggestedRepairItems);

        //使用建议Header
        SecurityEntryUiModel useHeader = new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.USE);

        //设置使用数据
        List<SecurityEntryItemUiModel> useItems = new LinkedList<>();

        if (storageEnable) {
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_finish_virus, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                    5, 11, SecurityEntryItemUiModel.SecurityEntryItemType.USE_VIRUS));
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_tool_locker_ex, StringFog.decrypt(""), StringFog.decrypt(""),
                    StringFog.decrypt(""), 0, 0,
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_LOCKER));
        }

        if (usageStatsEnable) {
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_tool_wx, StringFog.decrypt(""), StringFog.decrypt(""),
                    StringFog.decrypt(""), 2, 8,
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
        }

        useHeader.setItemUiModelList(useItems);

        if (!suggestedRepairHeader.getItemUiModelList().isEmpty()) {
            entryUiModels.add(suggestedRepairHeader);
        }
        if (!useHeader.getItemUiModelList().isEmpty()) {
            entryUiModels.add(useHeader);
        }

        //初始化 Ads入口
        SecurityEntryUiModel ads = new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.ADS);
        //设置Ads数据项
        entryUiModels.add(ads);

        PageTrackUtils.trackElement(this, PageClickType.APP_WARNING.getEventName(), String.valueOf(suggestedRepairItems.size()));
    }

    private void setupRecycleView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        securityEntryAdapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(securityEntryAdapter);
    }
}
