/*
 * Binds C_HSmartMainActivity's tvTips and vB fields by required id lookup, using the window's
 * decor view as the default root. tabLayout, viewPager and titleBar are not bound here; the
 * activity finds or builds them itself.
 */
package com.dorbevia.device.activity.hsmart_c;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class C_HSmartMainActivity_ViewBinding implements Unbinder {
  public C_HSmartMainActivity target;

  @UiThread
  public C_HSmartMainActivity_ViewBinding(C_HSmartMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_HSmartMainActivity_ViewBinding(C_HSmartMainActivity target, View source) {
    this.target = target;

    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_HSmartMainActivity target = this.target;
    // Unbinding twice throws. After the first call tvTips is null, which tipsTimer's onFinish
    // checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}
