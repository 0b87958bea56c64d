/*
 * Binds and releases the views of CarAreaFragment. The constructor looks up the MultiStateView and
 * the RecyclerView by id in the inflated layout and stores them in the fragment's fields, and
 * unbind clears them again.
 */
package com.dorbevia.device.fragment.car;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class CarAreaFragment_ViewBinding implements Unbinder {
    public CarAreaFragment target;

    @UiThread
    public CarAreaFragment_ViewBinding(CarAreaFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either view is missing from the layout or has another
        // type, naming the field in the message.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarAreaFragment target = this.target;
        // A second unbind call throws. target is cleared before the fields, so the binding keeps
        // no reference to the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.recyclerView = null;
    }
}
