/*
 * Binds DSRecordFragment's SwitchMultiButton and ViewPager fields from the inflated layout and
 * clears them in unbind. No click listeners are attached, so unbind only nulls the two fields, and
 * a second unbind throws IllegalStateException.
 */
package com.dorbevia.device.fragment.dsmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

public class DSRecordFragment_ViewBinding implements Unbinder {
  public DSRecordFragment target;

  @UiThread
  public DSRecordFragment_ViewBinding(DSRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
