/*
 * ButterKnife binding for PermissionFragment: the constructor finds eight views in the source view
 * by id and stores them in the fragment's fields, and unbind sets those fields back to null. Every
 * lookup is required, so a missing id or a view of the wrong class throws at once instead of
 * leaving a null field.
 */
package com.zalnovio.wjqwe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  @UiThread
  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringFog.decrypt(""), Toolbar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, StringFog.decrypt(""), ConstraintLayout.class);
    // topBg is bound as a plain View, so no class check applies.
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, StringFog.decrypt(""));
    target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, StringFog.decrypt(""), AppCompatTextView.class);
    target.riskZanIcon = Utils.findRequiredViewAsType(source, R.id.riskZanIcon, StringFog.decrypt(""), AppCompatImageView.class);
    target.riskUnit = Utils.findRequiredViewAsType(source, R.id.riskUnit, StringFog.decrypt(""), AppCompatTextView.class);
    target.riskRemind = Utils.findRequiredViewAsType(source, R.id.riskRemind, StringFog.decrypt(""), AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringFog.decrypt(""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionFragment target = this.target;
    // The first unbind clears target before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.toolbar = null;
    target.parentLayout = null;
    target.topBg = null;
    target.riskCountText = null;
    target.riskZanIcon = null;
    target.riskUnit = null;
    target.riskRemind = null;
    target.recyclerView = null;
  }
}
