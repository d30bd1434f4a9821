/*
 * Builds a scrolling vertical list of tool rows in code and rebuilds it on every onResume, so a
 * done mark earned by using a tool appears once the user comes back. Only deep clean, virus and
 * notification take their done state from UtilsKt checks, and the other four rows always show
 * plain titles. Each row is a TextView with its icon at the start edge, and tapping it runs that
 * tool's start method with the fragment's context.
 */
package com.zalnovio.wjqwe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.battery.BatteryOptimizationActivity;
import com.zalnovio.wjqwe.activity.clean.CleanActivity;
import com.zalnovio.wjqwe.activity.manager.AppManagerActivity;
import com.zalnovio.wjqwe.activity.notification.NotificationActivity;
import com.zalnovio.wjqwe.activity.picture.PictureScanningActivity;
import com.zalnovio.wjqwe.activity.virus.VirusScanningActivity;
import com.zalnovio.wjqwe.activity.zh.WXScanActivity;
import com.zalnovio.wjqwe.utils.UtilsKt;

/** The tool list: each tool opens its screen; a tool used lately is marked done. */
public class ToolChestFragment extends Fragment {
    /**
     * Created in onCreateView and filled in onResume, which follows it, so addTool finds it set.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        // Clearing first stops rows from doubling each time the fragment resumes.
        list.removeAllViews();
        addTool(R.mipmap.ic_tool_deep, R.string.cache_title, UtilsKt.checkDeepClean(context), () -> CleanActivity.start(context));
        addTool(R.mipmap.ic_finish_virus, R.string.virus_title, UtilsKt.checkVirusKill(context), () -> VirusScanningActivity.start(context));
        addTool(R.mipmap.ic_tool_notify, R.string.notification_clean_title, UtilsKt.checkNotification(context), () -> NotificationActivity.start(context));
        addTool(R.mipmap.ic_tool_wx, R.string.wechat_title, false, () -> WXScanActivity.start(context));
        addTool(R.mipmap.ic_security_storage_suggest, R.string.picture_title, false, () -> PictureScanningActivity.start(context));
        addTool(R.mipmap.ic_tool_battery, R.string.battery_opt_title, false, () -> BatteryOptimizationActivity.start(context));
        addTool(R.mipmap.ic_security_applist_suggest, R.string.app_manager_title, false, () -> AppManagerActivity.start(context));
    }

    /**
     * When done is true, the title is passed as the argument of the tool_done format string;
     * otherwise the plain title is shown.
     */
    private void addTool(int icon, int title, boolean done, Runnable open) {
        TextView row = new TextView(requireContext());
        row.setText(done ? getString(R.string.tool_done, getString(title)) : getString(title));
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        // The gap and padding values are raw pixels, not dp, so their size on screen varies with
        // density.
        row.setCompoundDrawablePadding(24);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(v -> open.run());
        list.addView(row);
    }
}
