/*
 * Finds the alarm record fragment's recycler view and clear button in the inflated layout and
 * assigns them to its fields. It also routes clicks on the button to onViewClicked through a
 * debouncing listener. unbind reverses all of this.
 */
package com.dorbevia.device.fragment.hsmart_a.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HSA32_AlarmRecordFragment_ViewBinding implements Unbinder {
  public HSA32_AlarmRecordFragment target;

  public View clearClickView;

  @UiThread
  public HSA32_AlarmRecordFragment_ViewBinding(final HSA32_AlarmRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    // The button view is kept here as well as in btnClear, so unbind can detach the listener after
    // the fragment's field is cleared.
    clearClickView = view;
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
    HSA32_AlarmRecordFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;

    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
