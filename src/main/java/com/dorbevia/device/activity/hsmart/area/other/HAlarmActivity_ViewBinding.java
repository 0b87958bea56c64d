/*
 * Connects HAlarmActivity to its layout. The constructor finds the recycler view and the clear
 * button under a root view, stores them in the activity's fields, and routes debounced clicks on
 * the button to onViewClicked. unbind reverses this by clearing the fields and the listener. It
 * may run only once, and a second call throws.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HAlarmActivity_ViewBinding implements Unbinder {
  public HAlarmActivity target;

  public View btnClearView;

  @UiThread
  public HAlarmActivity_ViewBinding(HAlarmActivity target) {
    // With no root given, the search starts from the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HAlarmActivity_ViewBinding(final HAlarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    target.btnClear = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'"), R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnClear = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
