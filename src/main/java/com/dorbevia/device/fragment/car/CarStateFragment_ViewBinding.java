/*
 * Binds and releases the views of CarStateFragment. The constructor finds the MultiStateView and
 * the ClockView2 by id in the inflated layout and assigns them to the fragment, and unbind nulls
 * those fields again.
 */
package com.dorbevia.device.fragment.car;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.speedclock.ClockView2;
import com.dorbevia.device.R;

public class CarStateFragment_ViewBinding implements Unbinder {
    public CarStateFragment target;

    @UiThread
    public CarStateFragment_ViewBinding(CarStateFragment target, View source) {
        this.target = target;

        // Throws if either view is missing from the layout or has a different type, naming the
        // field in the message.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.clockView2 = Utils.findRequiredViewAsType(source, R.id.clock_view2, "field 'clockView2'", ClockView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarStateFragment target = this.target;
        // A repeated unbind throws. The binding clears its own target reference before nulling the
        // fragment's view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.clockView2 = null;
    }
}
