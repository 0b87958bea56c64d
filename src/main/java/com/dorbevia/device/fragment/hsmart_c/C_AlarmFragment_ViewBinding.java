/*
 * Binds the two views that C_AlarmFragment reads. Each is looked up by id in the inflated layout,
 * and the lookup fails if the view is missing or of the wrong type. unbind releases both views and
 * may run only once.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

public class C_AlarmFragment_ViewBinding implements Unbinder {
  public C_AlarmFragment target;

  @UiThread
  public C_AlarmFragment_ViewBinding(C_AlarmFragment target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_AlarmFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
