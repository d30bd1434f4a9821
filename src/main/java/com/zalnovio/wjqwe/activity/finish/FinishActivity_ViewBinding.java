/*
 * Looks up four views of the finish layout by id, each required and type-checked, and stores them
 * in FinishActivity's fields; unbind clears them again. The one-argument constructor searches from
 * the activity's decor view.
 */
package com.zalnovio.wjqwe.activity.finish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity target;

  public FinishActivity_ViewBinding(FinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishActivity_ViewBinding(FinishActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringFog.decrypt(""), RecyclerView.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, StringFog.decrypt(""), RelativeLayout.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, StringFog.decrypt(""), TextView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, StringFog.decrypt(""), TextView.class);
  }

  @Override
  public void unbind() {
    FinishActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.recyclerView = null;
    target.adsLayout = null;
    target.bigTitle = null;
    target.smallTitle = null;
  }
}
