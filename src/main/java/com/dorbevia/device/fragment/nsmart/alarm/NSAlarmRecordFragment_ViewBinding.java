/*
 * Wires the alarm fragment's list and clear button into its fields and routes clear-button taps to
 * onViewClicked through a debouncing click listener. unbind clears the fields and detaches the
 * listener, and can run only once.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NSAlarmRecordFragment_ViewBinding implements Unbinder {
    public NSAlarmRecordFragment target;

    public View btnClearView;

    @UiThread
    public NSAlarmRecordFragment_ViewBinding(final NSAlarmRecordFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        // The clear button is looked up once and kept in btnClearView, so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        btnClearView = view;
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
        NSAlarmRecordFragment target = this.target;
        // Calling unbind a second time throws, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView2 = null;
        target.btnClear = null;

        // Detaching the listener breaks the click path that still points back to the fragment.
        btnClearView.setOnClickListener(null);
        btnClearView = null;
    }
}
