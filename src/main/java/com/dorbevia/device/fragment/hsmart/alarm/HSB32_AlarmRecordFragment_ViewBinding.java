/*
 * Binds the alarm record fragment to its layout. The constructor assigns recyclerView2 and
 * btnClear and sends clicks on btn_clear to the no-argument onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener, and it throws if it is called a second
 * time.
 */
package com.dorbevia.device.fragment.hsmart.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HSB32_AlarmRecordFragment_ViewBinding implements Unbinder {
  public HSB32_AlarmRecordFragment target;

  public View viewBtnClear;

  @UiThread
  public HSB32_AlarmRecordFragment_ViewBinding(final HSB32_AlarmRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Throws if btn_clear is missing from the layout, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HSB32_AlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;

    // The listener is detached so a late click cannot reach the fragment after unbinding.
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
  }
}
