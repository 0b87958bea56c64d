/*
 * Binds the record list and the clear button of a DSAlarmRecordFragment, sends clicks on the
 * button to its onViewClicked, and releases all of it in unbind.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class DSAlarmRecordFragment_ViewBinding implements Unbinder {
  public DSAlarmRecordFragment target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  public View btnClearView;

  @UiThread
  public DSAlarmRecordFragment_ViewBinding(final DSAlarmRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments because this listener is attached to one button only.
        target.onViewClicked();
      }
    });
  }

  /**
   * Throws if called twice; it clears the target's fields and detaches the listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DSAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
