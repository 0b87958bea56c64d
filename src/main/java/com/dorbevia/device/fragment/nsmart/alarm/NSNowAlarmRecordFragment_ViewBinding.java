/*
 * Binds the alarm-record fragment's recycler list and clear button from an inflated view into its
 * fields. unbind() nulls both so the fragment keeps no view references after teardown.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NSNowAlarmRecordFragment_ViewBinding implements Unbinder {
  public NSNowAlarmRecordFragment target;

  @UiThread
  public NSNowAlarmRecordFragment_ViewBinding(NSNowAlarmRecordFragment target, View source) {
    this.target = target;

    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSNowAlarmRecordFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;
  }
}
