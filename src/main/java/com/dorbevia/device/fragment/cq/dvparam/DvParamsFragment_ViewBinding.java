/*
 * Binds DvParamsFragment's multiStateView and recyclerView1 fields to their layout views, routes
 * btn_save clicks to onViewClicked, and undoes all of this in unbind.
 */
package com.dorbevia.device.fragment.cq.dvparam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class DvParamsFragment_ViewBinding implements Unbinder {
    public DvParamsFragment target;

    public View btnSaveView;

    @UiThread
    public DvParamsFragment_ViewBinding(final DvParamsFragment target, View source) {
        this.target = target;

        // The findRequired* lookups throw if an id is absent from the inflated layout. The string
        // names the field in that error.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one burst of taps
        // triggers only one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DvParamsFragment target = this.target;
        // The first unbind nulls target, so a second call throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.recyclerView1 = null;

        // Removing the listener drops the click handler's reference to the fragment.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
