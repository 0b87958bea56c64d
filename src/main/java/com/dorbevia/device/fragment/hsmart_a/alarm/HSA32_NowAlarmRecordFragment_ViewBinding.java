/*
 * Connects HSA32_NowAlarmRecordFragment to its layout. The constructor looks up recyclerView2 and
 * btn_clear in source and stores them in the fragment's fields, and unbind sets both fields back
 * to null.
 */
package com.dorbevia.device.fragment.hsmart_a.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HSA32_NowAlarmRecordFragment_ViewBinding implements Unbinder {
    public HSA32_NowAlarmRecordFragment target;

    /**
     * Meant for the main thread. Each lookup throws, with the quoted field description, if its id
     * is absent from source.
     */
    @UiThread
    public HSA32_NowAlarmRecordFragment_ViewBinding(HSA32_NowAlarmRecordFragment target, View source) {
        this.target = target;

        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HSA32_NowAlarmRecordFragment target = this.target;
        // The first call nulls this.target, so a repeated unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView2 = null;
        target.btnClear = null;
    }
}
