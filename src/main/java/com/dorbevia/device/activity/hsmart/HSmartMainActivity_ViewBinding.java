/*
 * Assigns HSmartMainActivity's two @BindView fields, vB and tvTips, from the views with ids v_b
 * and tv_tips. It throws IllegalStateException if either id is missing. unbind sets both fields to
 * null and throws if it is called a second time.
 */
package com.dorbevia.device.activity.hsmart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HSmartMainActivity_ViewBinding implements Unbinder {
  public HSmartMainActivity target;

  @UiThread
  public HSmartMainActivity_ViewBinding(HSmartMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSmartMainActivity_ViewBinding(HSmartMainActivity target, View source) {
    this.target = target;

    // vB is stored as a plain View, so no type check is made for it.
    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSmartMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}
