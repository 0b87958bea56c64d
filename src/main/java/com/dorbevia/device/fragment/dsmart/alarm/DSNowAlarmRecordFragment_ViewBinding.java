/*
 * Connects DSNowAlarmRecordFragment to its layout by looking up recyclerView2 and btnClear in the
 * root view and storing them in the fragment's fields. unbind() nulls those fields and may run
 * only once.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class DSNowAlarmRecordFragment_ViewBinding implements Unbinder {
  private DSNowAlarmRecordFragment target;

  @UiThread
  public DSNowAlarmRecordFragment_ViewBinding(DSNowAlarmRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSNowAlarmRecordFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;
  }
}
