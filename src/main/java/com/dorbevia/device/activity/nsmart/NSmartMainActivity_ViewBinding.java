/*
 * Binds NSmartMainActivity's vB, tvTips and multiStateView fields from a root view, by default the
 * window's decor view; tabLayout and viewPager are looked up directly in initViews instead. unbind
 * nulls the three fields and can run once.
 */
package com.dorbevia.device.activity.nsmart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class NSmartMainActivity_ViewBinding implements Unbinder {
  public NSmartMainActivity target;

  @UiThread
  public NSmartMainActivity_ViewBinding(NSmartMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NSmartMainActivity_ViewBinding(NSmartMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so the layout must provide
    // v_b, tv_tips and multiStateView.
    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSmartMainActivity target = this.target;
    // A second unbind fails here rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
    target.multiStateView = null;
  }
}
