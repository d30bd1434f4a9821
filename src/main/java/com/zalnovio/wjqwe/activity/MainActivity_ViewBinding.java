/*
 * Binds MainActivity's views from a source view into the activity's fields and routes clicks on
 * seven views to target.onClick. The constructor fills six activity fields and attaches a
 * debouncing listener to each clickable view, keeping that view in a private field. unbind must be
 * called at most once, after construction. It clears the activity's fields, detaches every
 * listener and drops the held views.
 */
package com.zalnovio.wjqwe.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.widgets.viewpager.NoAnimationViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the binding has already been released.
   */
  private MainActivity target;

  /**
   * These private view fields exist so unbind can detach listeners. For toolbar_left and the nav
   * views they are the only reference the binding keeps, since the activity gets no field for
   * them.
   */
  private View view7f0a048b;

  private View view7f0a05e2;

  private View view7f0a0447;

  private View view7f0a044a;

  private View view7f0a0448;

  private View view7f0a0449;

  private View view7f0a0446;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window. Call this after setContentView, because
    // findRequiredView throws when an id cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, StringFog.decrypt(""), NoAnimationViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringFog.decrypt(""), TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringFog.decrypt(""), Toolbar.class);
    // The lookup and the cast are separate steps because the untyped view is also needed for the
    // listener below. castView throws if the view is not a LottieAnimationView.
    view = Utils.findRequiredView(source, R.id.permissionLottie, StringFog.decrypt(""));
    target.permissionLottie = Utils.castView(view, R.id.permissionLottie, StringFog.decrypt(""), LottieAnimationView.class);
    view7f0a048b = view;
    // Each anonymous listener captures the final target, which ties the activity to the view until
    // unbind removes it. The debouncing base class filters quick repeated clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, StringFog.decrypt(""), AppCompatImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, StringFog.decrypt(""), DrawerLayout.class);
    // From here on, each view is only wired for clicks and is never assigned to the activity.
    // onClick has to tell these views apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.toolbar_left, StringFog.decrypt(""));
    view7f0a05e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navFeedback, StringFog.decrypt(""));
    view7f0a0447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navSetting, StringFog.decrypt(""));
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navPrivacy, StringFog.decrypt(""));
    view7f0a0448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navRights, StringFog.decrypt(""));
    view7f0a0449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navAgreement, StringFog.decrypt(""));
    view7f0a0446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails here, rather than failing later on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.toolbar = null;
    target.permissionLottie = null;
    target.mainBg = null;
    target.drawerLayout = null;

    // The views may outlive the activity, so their listeners are cleared. Otherwise each
    // listener's reference to target would keep the activity reachable.
    view7f0a048b.setOnClickListener(null);
    view7f0a048b = null;
    view7f0a05e2.setOnClickListener(null);
    view7f0a05e2 = null;
    view7f0a0447.setOnClickListener(null);
    view7f0a0447 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
    view7f0a0448.setOnClickListener(null);
    view7f0a0448 = null;
    view7f0a0449.setOnClickListener(null);
    view7f0a0449 = null;
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
  }
}
