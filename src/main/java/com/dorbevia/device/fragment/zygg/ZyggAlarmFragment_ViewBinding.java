/*
 * Looks up a ZyggAlarmFragment's switch button and view pager in its layout when built, and drops
 * both references on unbind.
 */
package com.dorbevia.device.fragment.zygg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

public class ZyggAlarmFragment_ViewBinding implements Unbinder {
  public ZyggAlarmFragment target;

  @UiThread
  public ZyggAlarmFragment_ViewBinding(ZyggAlarmFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view has another type; the quoted text names the
    // field in that error.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyggAlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
