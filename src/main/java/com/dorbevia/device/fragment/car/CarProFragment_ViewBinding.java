/*
 * Binds and releases the views of CarProFragment. The constructor finds the MultiStateView and the
 * RecyclerView by id in the inflated layout and writes them into the fragment, and unbind sets
 * those fields back to null.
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

public class CarProFragment_ViewBinding implements Unbinder {
    public CarProFragment target;

    @UiThread
    public CarProFragment_ViewBinding(CarProFragment target, View source) {
        this.target = target;

        // Throws if a view with either id is absent or of another type, naming the field in the
        // message.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarProFragment target = this.target;
        // Calling unbind twice throws. The binding drops its own reference before clearing the
        // fragment's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.recyclerView = null;
    }
}
