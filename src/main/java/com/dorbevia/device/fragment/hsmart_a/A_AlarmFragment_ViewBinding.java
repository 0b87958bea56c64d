/*
 * Wires the pager fragment's SwitchMultiButton and ViewPager from its layout and lets them go
 * again. The constructor must run before the fragment reads either field. After unbind both are
 * null, so the fragment must not touch them.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

/**
 * Binds btn_switch and viewpager; each lookup throws if the id is missing. A second unbind throws.
 */
public class A_AlarmFragment_ViewBinding implements Unbinder {
  public A_AlarmFragment target;

  @UiThread
  public A_AlarmFragment_ViewBinding(A_AlarmFragment target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_AlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above, rather than
    // quietly nulling fields that are already null.
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
