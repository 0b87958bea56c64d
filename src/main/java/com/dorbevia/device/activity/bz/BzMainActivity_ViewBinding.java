/*
 * Binds BzMainActivity's vB and tvTips views by resource id and releases them again. The
 * one-argument constructor searches the window's decor view, and construction fails if the layout
 * lacks either id.
 */
package com.dorbevia.device.activity.bz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class BzMainActivity_ViewBinding implements Unbinder {
  public BzMainActivity activity;

  @UiThread
  public BzMainActivity_ViewBinding(BzMainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BzMainActivity_ViewBinding(BzMainActivity activity, View source) {
    this.activity = activity;
    activity.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BzMainActivity target = this.activity;
    // A second unbind throws, because the first one has already nulled the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.vB = null;
    target.tvTips = null;
  }
}
