/*
 * Connects the alarm-record fragment to its layout. The constructor looks up recyclerView2 and
 * btn_clear in the given view, stores them in the fragment's fields, and sends btn_clear clicks to
 * onViewClicked through a debouncing listener. unbind reverses this and works only once.
 */
package com.dorbevia.device.fragment.hsmart_l.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HSLite_AlarmRecordFragment_ViewBinding implements Unbinder {
  public HSLite_AlarmRecordFragment target;

  public View viewBtnClear;

  @UiThread
  public HSLite_AlarmRecordFragment_ViewBinding(final HSLite_AlarmRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // findRequiredView and castView throw if the layout lacks the ID or the view has another type,
    // so a layout change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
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
    HSLite_AlarmRecordFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call fail here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;

    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
  }
}
