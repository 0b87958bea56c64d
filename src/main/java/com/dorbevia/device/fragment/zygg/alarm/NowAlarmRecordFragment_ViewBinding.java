/*
 * Binds NowAlarmRecordFragment's recyclerView2 and btnClear fields to the inflated layout,
 * throwing if either id is missing or has another type, and clears both on unbind. No click
 * listeners are attached. A second unbind throws because target is already null.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NowAlarmRecordFragment_ViewBinding implements Unbinder {
  public NowAlarmRecordFragment target;

  @UiThread
  public NowAlarmRecordFragment_ViewBinding(NowAlarmRecordFragment target, View source) {
    this.target = target;

    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;
  }
}
