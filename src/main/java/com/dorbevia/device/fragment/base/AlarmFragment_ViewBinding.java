/*
 * Fills AlarmFragment's switch button and pager from an inflated view and clears them again on
 * unbind. The constructor throws if either id is missing or has the wrong view type. unbind works
 * once: a second call finds the fragment reference already null and throws.
 */
package com.dorbevia.device.fragment.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.switch_view.SwitchMultiButton;
import com.dorbevia.device.R;

public class AlarmFragment_ViewBinding implements Unbinder {
  public AlarmFragment fragment;

  @UiThread
  public AlarmFragment_ViewBinding(AlarmFragment fragment, View source) {
    this.fragment = fragment;
    // The description string is used only in the exception message when the view is missing or of
    // another type.
    fragment.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
    fragment.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmFragment fragment = this.fragment;
    // Guards against a double unbind, which would otherwise run silently on cleared fields.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.btnSwitch = null;
    fragment.viewpager = null;
  }
}
