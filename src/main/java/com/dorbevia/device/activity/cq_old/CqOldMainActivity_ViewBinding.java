/*
 * Binds vB and tvTips of CqOldMainActivity by id, searching from the activity's decor view unless
 * another root is given, and nulls both fields on unbind.
 */
package com.dorbevia.device.activity.cq_old;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CqOldMainActivity_ViewBinding implements Unbinder {
  public CqOldMainActivity target;

  @UiThread
  public CqOldMainActivity_ViewBinding(CqOldMainActivity target) {
    // The one-argument form searches the whole window, so both ids must be present in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CqOldMainActivity_ViewBinding(CqOldMainActivity target, View source) {
    this.target = target;

    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CqOldMainActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before it clears the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}
