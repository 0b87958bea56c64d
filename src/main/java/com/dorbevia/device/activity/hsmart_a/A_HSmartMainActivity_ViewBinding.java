/*
 * Connects A_HSmartMainActivity's vB and tvTips to their views by id and clears them again on
 * unbind; the activity's other view fields are assigned by the activity itself.
 */
package com.dorbevia.device.activity.hsmart_a;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_HSmartMainActivity_ViewBinding implements Unbinder {
  public A_HSmartMainActivity target;

  @UiThread
  public A_HSmartMainActivity_ViewBinding(A_HSmartMainActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_HSmartMainActivity_ViewBinding(A_HSmartMainActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent.
    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_HSmartMainActivity target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}
