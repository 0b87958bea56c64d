/*
 * Binds CqMainActivity's vB and tvTips fields to the v_b and tv_tips views, searching the window's
 * decor view when given only the activity. A missing or wrongly typed view makes the binding fail.
 * unbind nulls both fields and throws if called twice, which is why hideTipsTimer checks tvTips
 * for null before using it.
 */
package com.dorbevia.device.activity.cq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CqMainActivity_ViewBinding implements Unbinder {
  public CqMainActivity target;

  @UiThread
  public CqMainActivity_ViewBinding(CqMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CqMainActivity_ViewBinding(CqMainActivity target, View source) {
    this.target = target;

    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CqMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}
