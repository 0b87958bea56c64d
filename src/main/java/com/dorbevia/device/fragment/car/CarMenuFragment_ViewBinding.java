package com.dorbevia.device.fragment.car;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * Binds the views of CarMenuFragment. findRequiredViewAsType throws if an id is missing from the
 * layout or has a different type.
 */
public class CarMenuFragment_ViewBinding implements Unbinder {
    public CarMenuFragment target;

    @UiThread
    public CarMenuFragment_ViewBinding(CarMenuFragment target, View source) {
        this.target = target;

        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarMenuFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields let the fragment's timer callback skip the view update.
        target.multiStateView = null;
        target.recyclerView1 = null;
    }
}
