/*
 * Binds NSRecordFragment's switch button and pager from its layout by id, and fails with an
 * IllegalStateException if either one is missing or of the wrong type. unbind nulls both fields
 * and may be called only once; a further call throws.
 */
package com.dorbevia.device.fragment.nsmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

public class NSRecordFragment_ViewBinding implements Unbinder {
  public NSRecordFragment target;

  @UiThread
  public NSRecordFragment_ViewBinding(NSRecordFragment target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.btnSwitch = null;
    target.viewpager = null;
  }
}
