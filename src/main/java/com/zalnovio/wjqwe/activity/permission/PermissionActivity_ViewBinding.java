/*
 * Binds the views of PermissionActivity's layout to its fields through Butter Knife, and clears
 * them again. The constructors look up each view by id in the given source view, which by default
 * is the activity window's decor view. A lookup fails if a required view is missing or of the
 * wrong type. unbind nulls every bound field so the activity no longer holds its views.
 */
package com.zalnovio.wjqwe.activity.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the source; the string argument describes
    // the field in that exception's message.
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, StringFog.decrypt(""));
    target.riskRemind = Utils.findRequiredViewAsType(source, R.id.riskRemind, StringFog.decrypt(""), AppCompatTextView.class);
    target.riskZanIcon = Utils.findRequiredViewAsType(source, R.id.riskZanIcon, StringFog.decrypt(""), AppCompatImageView.class);
    target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, StringFog.decrypt(""), AppCompatTextView.class);
    target.riskUnit = Utils.findRequiredViewAsType(source, R.id.riskUnit, StringFog.decrypt(""), AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringFog.decrypt(""), RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, StringFog.decrypt(""), ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.topBg = null;
    target.riskRemind = null;
    target.riskZanIcon = null;
    target.riskCountText = null;
    target.riskUnit = null;
    target.recyclerView = null;
    target.parentLayout = null;
  }
}
