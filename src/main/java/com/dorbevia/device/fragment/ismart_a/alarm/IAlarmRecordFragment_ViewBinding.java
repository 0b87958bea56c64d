/*
 * Finds the list and clear button of an IAlarmRecordFragment in its root view and routes button
 * clicks to onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class IAlarmRecordFragment_ViewBinding implements Unbinder {
  public IAlarmRecordFragment target;

  /**
   * Kept so unbind can detach the click listener after target's field is cleared.
   */
  public View btnClearView;

  @UiThread
  public IAlarmRecordFragment_ViewBinding(final IAlarmRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Required lookup; it throws IllegalStateException if btn_clear is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onViewClicked'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    btnClearView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so one tap publishes one clear request.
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
    IAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btn_clear = null;

    // Detaching the listener stops later clicks from calling a fragment that is no longer bound.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
