/*
 * Connects INowAlarmRecordFragment's recyclerView2 and btnClear to views found in the given root
 * view, and clears them again in unbind. The constructor fails through
 * Utils.findRequiredViewAsType if either id is missing or has the wrong type. Because unbind nulls
 * the target, a second call throws IllegalStateException.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class INowAlarmRecordFragment_ViewBinding implements Unbinder {
  public INowAlarmRecordFragment target;

  @UiThread
  public INowAlarmRecordFragment_ViewBinding(INowAlarmRecordFragment target, View source) {
    this.target = target;

    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INowAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;
  }
}
