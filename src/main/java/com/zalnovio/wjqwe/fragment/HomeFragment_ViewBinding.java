package com.zalnovio.wjqwe.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0a00d6;

  private View view7f0a03d8;

  private View view7f0a03d2;

  private View view7f0a03df;

  private View view7f0a03ca;

  private View view7f0a03c6;

  private View view7f0a03e0;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.pingValueView = Utils.findRequiredViewAsType(source, R.id.tv_ping_value, StringFog.decrypt(""), TextView.class);
    target.pingValueUnitView = Utils.findRequiredViewAsType(source, R.id.tv_ping_value_unit, StringFog.decrypt(""), TextView.class);
    target.downloadSpeedValueView = Utils.findRequiredViewAsType(source, R.id.tv_download_value, StringFog.decrypt(""), TextView.class);
    target.uploadSpeedValueView = Utils.findRequiredViewAsType(source, R.id.tv_upload_value, StringFog.decrypt(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test_now, StringFog.decrypt(""));
    target.testNowButton = Utils.castView(view, R.id.btn_test_now, StringFog.decrypt(""), AppCompatButton.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testNow();
      }
    });
    target.speedometer = Utils.findRequiredViewAsType(source, R.id.iv_speed_dashboard, StringFog.decrypt(""), PointerSpeedometer.class);
    view = Utils.findRequiredView(source, R.id.ll_security_check, StringFog.decrypt(""));
    view7f0a03d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_network_booster, StringFog.decrypt(""));
    view7f0a03d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.networkBoosterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_virus_killer, StringFog.decrypt(""));
    view7f0a03df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.virusKillerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_booster, StringFog.decrypt(""));
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dailyBoosterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_battery, StringFog.decrypt(""));
    view7f0a03c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.batteryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wifi_share, StringFog.decrypt(""));
    view7f0a03e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cpuCoolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.pingValueView = null;
    target.pingValueUnitView = null;
    target.downloadSpeedValueView = null;
    target.uploadSpeedValueView = null;
    target.testNowButton = null;
    target.speedometer = null;

    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
    view7f0a03d2.setOnClickListener(null);
    view7f0a03d2 = null;
    view7f0a03df.setOnClickListener(null);
    view7f0a03df = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
