/*
 * Butter Knife binding for NSAlarmFragment. The constructor finds the switch button and the pager
 * by id, and throws IllegalStateException if either is missing or has the wrong type; unbind sets
 * both fields back to null.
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

public class NSAlarmFragment_ViewBinding implements Unbinder {
    public NSAlarmFragment target;

    @UiThread
    public NSAlarmFragment_ViewBinding(NSAlarmFragment target, View source) {
        this.target = target;

        target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NSAlarmFragment target = this.target;
        // Because target is set to null first, a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSwitch = null;
        target.viewpager = null;
    }
}
