package com.zalnovio.wjqwe.fragment;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.zalnovio.wjqwe.base.BaseFragment;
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

public class PermissionFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parentLayout)
    ConstraintLayout parentLayout;
    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.risk_count_text)
    AppCompatTextView riskCountText;
    @BindView(R.id.riskZanIcon)
    AppCompatImageView riskZanIcon;
    @BindView(R.id.riskUnit)
    AppCompatTextView riskUnit;
    @BindView(R.id.riskRemind)
    AppCompatTextView riskRemind;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<SecurityEntryUiModel> entryUiModels;
    private SecurityEntryAdapter securityEntryAdapter;
    private List<SecurityEntryItemUiModel> suggestedRepairItems;

    private boolean isAssistServiceEnable = false;
    private boolean storageEnable, usageStatsEnable, notificationServiceEnable, opsEnabled, overlayEnable;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void attachFragment() {
        EventBus.getDefault().register(this);
        renderWidget();
    }


    @Override
    public void onResume() {
        super.onResume();
        isAssistServiceEnable = PermissionUtil.isAccessibilitySettingsOn(requireContext(), IAccessibilityService.class);
        storageEnable = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        usageStatsEnable = PermissionUtil.isUsageStatsEnable(requireActivity());
        notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(requireContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            overlayEnable = PermissionUtil.isOverlayEnable(requireContext());
        }else{
            overlayEnable = true;
        }
        opsEnabled = PermissionUtil.isOpsEnabled(requireActivity());
        setupDataSource();
        renderRiskUI();
        if (securityEntryAdapter != null) {
            securityEntryAdapter.notifyDataSetChanged(entryUiModels);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (entryUiModels != null && !entryUiModels.isEmpty()) {
            entryUiModels.clear();
            entryUiModels = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(EventBusMessage<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> message) {
        if (message.getType() == 10021) {
            SecurityEntryItemUiModel.SecurityEntryItemType itemType = message.getMessage().first;
            if (null == itemType) return;
            switch (itemType) {
                case SUGGEST_FIREWALL:
                    FAdsSplash.TURN_OFF = true;

                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .permission(IAccessibilityService.class)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(models -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(0, 5, null)
                                )
                            )
                        ).onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();
                    break;
                case SUGGEST_LOCKER:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .permission(StringFog.decrypt(""))
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(models -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(2, 7, null)
                                )
                            )
                        ).onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();
                    break;
                case SUGGEST_STORAGE:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withCustomPersuadeDialog(models -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(2, 7, null)
                                )
                            )
                        ).withPersuadePage(false)
                        .onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();
                    break;
                case SUGGEST_APP_LIST:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(models -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(2, 12, null)
                                )
                            )
                        ).onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();
                    break;
                case SUGGEST_OVRELAY:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(models -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(2, 7, null)
                                )
                            )
                        ).onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();
                    break;
                case SUGGEST_NOTI:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(2, 9, null)
                                )
                            )
                        ).onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();

                    break;
                case SUGGEST_OPS:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(
                            requireActivity(),
                            R.string.permission_request_dialog_title,
                            DialogMessageBuilder
                                .create()
                                .addMessageWithLink(
                                    StringFog.decrypt(""),
                                    new LinkRule(2, 10, null)
                                )
                            )
                        )
                        .onGranted(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permissions -> {
                            FAdsSplash.TURN_OFF = false;
                        }).request();
                    break;
                case USE_APP_MANAGER:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    AppManagerActivity.start(requireActivity());
                    break;
                case USE_NOTI_CLEAN:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    NotificationActivity.start(requireActivity());
                    break;
                case USE_RUBBISH:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    CleanActivity.start(requireActivity());
                    break;
                case USE_PIC:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    PictureScanningActivity.start(requireActivity());
                    break;
                case USE_WX:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    WXScanActivity.start(requireActivity());
                    break;
                case USE_VIRUS:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    VirusScanningActivity.start(requireActivity());
                    break;
                case USE_LOCKER:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    startActivity(LockerMainActivity.newIntent(requireActivity()));
                    break;
                case USE_KS:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    KSActivity.start(requireActivity());
                    break;
            }
        }
    }

    private void renderWidget() {
        toolbar.setVisibility(View.GONE);
        parentLayout.setPadding(0, 0, 0, 0);
        setupRecycleView();
    }

    private void renderRiskUI() {
        // 有风险
        UIUtils.setViewVisibility(riskCountText, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        UIUtils.setViewVisibility(riskUnit, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        // 没有有风险
        UIUtils.setViewVisibility(riskZanIcon, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        renderRiskCountText();
    }

    private void renderRiskCountText() {
        int riskCount = getRiskCount();
        if (riskCount == 0) {
            riskRemind.setText(getResources().getText(R.string.permission_great));
            EventBus.getDefault().post(new EventBusMessage<>(1051, new Pair<>(1, 1)));
        } else {
            riskRemind.setText(getResources().getText(R.string.permission_lost));
            riskCountText.setText(String.valueOf(riskCount));
        }
    }

    private int getRiskCount() {
        return suggestedRepairItems != null && !suggestedRepairItems.isEmpty() ? suggestedRepairItems.size() : 0;
    }

    private void setupDataSource() {
        entryUiModels = new LinkedList<>();
        SecurityEntryUiModel suggestedRepairHeader = new SecurityEntryUiModel(
            StringFog.decrypt(""),
            SecurityEntryUiModel.SecurityEntryType.REPAIR);
        suggestedRepairItems = new LinkedList<>();
        if (ModuleManager.isModuleEnable(ModuleId.ACCESSIBILITY) && !isAssistServiceEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_security_firewall,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                0,
                6,
                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_FIREWALL
            ));
        }
        if (!storageEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_security_storage_suggest,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                4,
                8,
                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE
            ));
        }
        if (!usageStatsEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_security_applist_suggest,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                4,
                12,
                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST
            ));
        }
        if (!overlayEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_security_ovrelay_suggest,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                4,
                11,
                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY
            ));
        }
        if (!notificationServiceEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_security_noti_suggest,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                4,
                11,
                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI
            ));
        }
        if (DeviceUtil.isOpsManufacturer() && !opsEnabled) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_security_ops_suggest,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                6,
                14,
                SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS
            ));
        }
        suggestedRepairHeader.setItemUiModelList(suggestedRepairItems);
        SecurityEntryUiModel useHeader = new SecurityEntryUiModel(
            StringFog.decrypt(""),
            SecurityEntryUiModel.SecurityEntryType.USE);
        List<SecurityEntryItemUiModel> useItems = new LinkedList<>();
        if (storageEnable) {
            useItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_finish_virus,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                5,
                11,
                SecurityEntryItemUiModel.SecurityEntryItemType.USE_VIRUS
            ));
            useItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_tool_locker_ex,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                0,
                0,
                SecurityEntryItemUiModel.SecurityEntryItemType.USE_LOCKER
            ));
        }
        if (usageStatsEnable) {
            useItems.add(new SecurityEntryItemUiModel(
                R.mipmap.ic_tool_wx,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                2,
                8,
                SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX
            ));
        }
        useHeader.setItemUiModelList(useItems);
        if (!suggestedRepairHeader.getItemUiModelList().isEmpty())
            entryUiModels.add(suggestedRepairHeader);
        if (!useHeader.getItemUiModelList().isEmpty()) {
            entryUiModels.add(useHeader);
        }
        entryUiModels.add(new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.ADS));
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_WARNING.getEventName(), String.valueOf(suggestedRepairItems.size()));
    }

    private void setupRecycleView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        securityEntryAdapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(securityEntryAdapter);
    }
}
