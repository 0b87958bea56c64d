/*
 * Finds the fragment's RecyclerView and clear button by id in the inflated layout and assigns them
 * to its fields, failing if either is missing or has the wrong type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.dorbevia.device.fragment.hsmart_l.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HSLite_NowAlarmRecordFragment_ViewBinding implements Unbinder {
  private HSLite_NowAlarmRecordFragment target;

  @UiThread
  public HSLite_NowAlarmRecordFragment_ViewBinding(HSLite_NowAlarmRecordFragment target,
      View source) {
    this.target = target;

    // The lookups run in the constructor, so the fields are set as soon as the binding is created
    // with the root view.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSLite_NowAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;
  }
}
