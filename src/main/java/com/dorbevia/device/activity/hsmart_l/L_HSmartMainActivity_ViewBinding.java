/*
 * Butter Knife view binding for the activity: the constructor finds v_b and tv_tips under the
 * given root, which is the decor view by default, and assigns them to the activity's fields.
 * unbind nulls them again.
 */
package com.dorbevia.device.activity.hsmart_l;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_HSmartMainActivity_ViewBinding implements Unbinder {
  public L_HSmartMainActivity activity;

  @UiThread
  public L_HSmartMainActivity_ViewBinding(L_HSmartMainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public L_HSmartMainActivity_ViewBinding(L_HSmartMainActivity activity, View source) {
    this.activity = activity;

    activity.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_HSmartMainActivity target = this.activity;
    // A second unbind throws because the activity reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.vB = null;
    target.tvTips = null;
  }
}
