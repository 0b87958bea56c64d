/*
 * Binds the recyclerView and multiStateView fields of a DSHostFragment to views found under a root
 * view, and clears them again through ButterKnife's Unbinder contract. Build it once the layout is
 * inflated, and call unbind once when the views are released.
 */
package com.dorbevia.device.fragment.dsmart.param;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class DSHostFragment_ViewBinding implements Unbinder {
    public DSHostFragment fragment;

    @UiThread
    public DSHostFragment_ViewBinding(DSHostFragment fragment, View source) {
        this.fragment = fragment;
        // Bind 基础组件
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView,  "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DSHostFragment fragment = this.fragment;
        // The fragment reference is read and nulled first, so a second unbind call throws instead
        // of quietly clearing the fields again.
        if (fragment == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.fragment = null;

        fragment.recyclerView = null;
        fragment.multiStateView = null;
    }
}
