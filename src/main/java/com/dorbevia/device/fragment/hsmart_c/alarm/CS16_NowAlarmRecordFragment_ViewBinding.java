/*
 * Binds the current-alarm fragment's recycler view and clear button by id when constructed, and
 * fails if either view is absent. No listeners are attached, so unbind only sets the two fragment
 * fields to null, and it throws if called a second time.
 */
package com.dorbevia.device.fragment.hsmart_c.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CS16_NowAlarmRecordFragment_ViewBinding implements Unbinder {
    public CS16_NowAlarmRecordFragment target;

    @UiThread
    public CS16_NowAlarmRecordFragment_ViewBinding(CS16_NowAlarmRecordFragment target, View source) {
        // Kept so unbind can reach the fragment, and so a repeated unbind can be detected by its
        // null value.
        this.target = target;


        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CS16_NowAlarmRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView2 = null;
        target.btnClear = null;

    }
}
