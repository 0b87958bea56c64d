/*
 * Binds DSAlarmFragment's tab switch and pager from the layout, and clears them on unbind. Both
 * views are required, so a layout lacking either id, or holding another type, fails in the
 * constructor. unbind works once, then throws.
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

public class DSAlarmFragment_ViewBinding implements Unbinder {
    public DSAlarmFragment target;

    @UiThread
    public DSAlarmFragment_ViewBinding(DSAlarmFragment target, View source) {
        this.target = target;

        target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchMultiButton.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DSAlarmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeat call hits the guard.
        this.target = null;

        target.btnSwitch = null;
        target.viewpager = null;
    }
}
