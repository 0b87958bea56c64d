/*
 * Connects NSAlarmSetFragment to its layout: the constructor finds the recycler view, state view
 * and valve label and stores them in the fragment's fields, then makes the save button, add button
 * and valve row all call onViewClicked through debouncing click listeners. Each lookup is
 * required, so a layout lacking one of these ids fails at bind time. unbind reverses this: it
 * clears the fragment's view fields and every listener and can run only once per binding.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class NSAlarmSetFragment_ViewBinding implements Unbinder {
    private NSAlarmSetFragment target;

    /**
     * Kept so unbind can remove the listeners it set.
     */
    private View btnSure;
    private View btnAdd;
    private View linValve;
    /**
     * Must run on the UI thread, with source as the fragment's inflated root view.
     */
    @UiThread
    public NSAlarmSetFragment_ViewBinding(final NSAlarmSetFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multiStateView=Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tv_bjszd=Utils.findRequiredViewAsType(source, R.id.tv_bjszd, "field 'tv_bjszd'", TextView.class);
        btnSure = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        // The debouncing listener keeps rapid repeat taps from reaching onViewClicked.
        btnSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnAdd = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        btnAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        linValve = Utils.findRequiredView(source, R.id.lin_bjscd, "method 'onViewClicked'");
        linValve.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        NSAlarmSetFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after unbinding.
        target.recyclerView = null;
        target.multiStateView=null;
        target.tv_bjszd=null;
        btnSure.setOnClickListener(null);
        btnSure = null;
        btnAdd.setOnClickListener(null);
        btnAdd = null;
        linValve.setOnClickListener(null);
        linValve = null;
    }
}
