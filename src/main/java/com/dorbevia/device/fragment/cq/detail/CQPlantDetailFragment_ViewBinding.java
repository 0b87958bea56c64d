/*
 * Connects CQPlantDetailFragment to its layout by filling in recyclerView1 and multiStateView and
 * sending debounced btn_save clicks to target.onViewClicked. unbind clears these and may run only
 * once.
 */
package com.dorbevia.device.fragment.cq.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class CQPlantDetailFragment_ViewBinding implements Unbinder {
    public CQPlantDetailFragment target;

    /**
     * btn_save has a click binding but no field in the fragment, so this reference is the only one
     * unbind can use to detach the listener.
     */
    public View btnSaveView;

    @UiThread
    public CQPlantDetailFragment_ViewBinding(final CQPlantDetailFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        // The error description mentions only the method, because this view is required only for
        // the click handler.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CQPlantDetailFragment target = this.target;
        // Throws on a second unbind, since target has already been set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
        target.multiStateView = null;

        // Removes the listener, which captures target, so the button no longer keeps the fragment
        // reachable.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
