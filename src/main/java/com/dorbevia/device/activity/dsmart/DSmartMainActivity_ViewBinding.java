/*
 * Assigns DSmartMainActivity's vB, tvTips and multiStateView from a source view and clears them in
 * unbind, which throws if called twice. No click handlers are bound here.
 */
package com.dorbevia.device.activity.dsmart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class DSmartMainActivity_ViewBinding implements Unbinder {
  public DSmartMainActivity target;

  @UiThread
  public DSmartMainActivity_ViewBinding(DSmartMainActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DSmartMainActivity_ViewBinding(DSmartMainActivity target, View source) {
    this.target = target;

    // vB is looked up as a plain View, so no type cast is checked.
    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSmartMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
    target.multiStateView = null;
  }
}
