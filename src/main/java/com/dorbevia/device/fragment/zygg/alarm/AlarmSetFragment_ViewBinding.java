/*
 * Wires the fragment's views for ButterKnife: the constructor fills the three view fields and
 * routes clicks on the sure, add and valve-picker views to onViewClicked. unbind reverses this and
 * may run only once.
 */
package com.dorbevia.device.fragment.zygg.alarm;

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

public class AlarmSetFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks that the bindings are already released.
     */
    public AlarmSetFragment target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    public View viewBtnSure;
    public View viewBtnAdd;
    public View viewLinBjscd;

    @UiThread
    public AlarmSetFragment_ViewBinding(final AlarmSetFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the view is missing or of the wrong type, naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tv_bjszd = Utils.findRequiredViewAsType(source, R.id.tv_bjszd, "field 'tv_bjszd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        viewBtnSure = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the first one is
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_bjscd, "method 'onViewClicked'");
        viewLinBjscd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmSetFragment target = this.target;
        // A second unbind call fails instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.multiStateView = null;
        target.tv_bjszd = null;

        // Detaching the listeners stops clicks from reaching a fragment whose view fields are now
        // null.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewLinBjscd.setOnClickListener(null);
        viewLinBjscd = null;
    }
}
