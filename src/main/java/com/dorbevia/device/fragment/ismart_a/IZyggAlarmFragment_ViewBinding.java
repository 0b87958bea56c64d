/*
 * Looks up the two views of an IZyggAlarmFragment in its root view and assigns them to its fields.
 * unbind later clears them.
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

public class IZyggAlarmFragment_ViewBinding implements Unbinder {
  public IZyggAlarmFragment target;

  @UiThread
  public IZyggAlarmFragment_ViewBinding(IZyggAlarmFragment target, View source) {
    this.target = target;

    // Each lookup is required and throws IllegalStateException if the id is missing or the view
    // has another type.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IZyggAlarmFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
