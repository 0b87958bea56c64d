/*
 * Finds the tab strip and the pager in the inflated layout, assigns them to IRecordFragment's
 * fields, and clears those fields on unbind. If an id is absent or the view has another type, the
 * lookup throws an exception that names the field.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

public class IRecordFragment_ViewBinding implements Unbinder {
  private IRecordFragment target;

  @UiThread
  public IRecordFragment_ViewBinding(IRecordFragment target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IRecordFragment target = this.target;
    // The next line clears target, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
