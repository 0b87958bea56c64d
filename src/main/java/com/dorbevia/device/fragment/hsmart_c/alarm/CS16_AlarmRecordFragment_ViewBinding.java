/*
 * Binds the alarm record fragment's RecyclerView and clear button from its layout and sends
 * debounced clicks on the button to onViewClicked(). unbind clears both fragment fields, removes
 * the listener, and throws if it is called a second time.
 */
package com.dorbevia.device.fragment.hsmart_c.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CS16_AlarmRecordFragment_ViewBinding implements Unbinder {
  public CS16_AlarmRecordFragment target;

  public View btnClearView;

  @UiThread
  public CS16_AlarmRecordFragment_ViewBinding(final CS16_AlarmRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    // The button view is kept in its own field so unbind can remove the listener after
    // target.btnClear has been nulled.
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument because only one view is bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CS16_AlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;

    // Removing the listener drops its captured reference to the fragment.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
