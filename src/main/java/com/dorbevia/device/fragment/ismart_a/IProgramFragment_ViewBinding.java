/*
 * Binds the program fragment's list, add button and state view from its inflated layout, and
 * clears them again in unbind. The add button gets a debounced click listener that calls the
 * fragment's no-argument onViewClicked, which opens the add-program screen. The raw button view is
 * kept so unbind can detach that listener.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class IProgramFragment_ViewBinding implements Unbinder {
    public IProgramFragment fragment;

    public View ivAddView;

    @UiThread
    public IProgramFragment_ViewBinding(IProgramFragment fragment, View source) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
        fragment.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
        fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IProgramFragment fragment = this.fragment;
        // Unbinding twice throws, because fragment is already null after the first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.recyclerView = null;
        fragment.iv_add = null;
        fragment.multiStateView = null;

        // The listener is removed through the kept view, because the fragment's iv_add field was
        // cleared just above.
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
