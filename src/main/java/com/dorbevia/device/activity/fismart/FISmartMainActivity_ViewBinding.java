/*
 * Looks up vB and tvTips in FISmartMainActivity's view tree, throwing if either id is missing.
 * unbind nulls both fields and throws if it is called a second time. v_b is bound as a plain View,
 * so any view type is accepted there.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FISmartMainActivity_ViewBinding implements Unbinder {
  public FISmartMainActivity target;

  @UiThread
  public FISmartMainActivity_ViewBinding(FISmartMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FISmartMainActivity_ViewBinding(FISmartMainActivity target, View source) {
    this.target = target;

    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FISmartMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}
