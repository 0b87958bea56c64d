/*
 * Binds A_HAlarmActivity's views: the constructor looks up the recycler view and the clear button
 * under the given root view, stores them in the activity's fields, and routes debounced button
 * clicks to onViewClicked. unbind undoes this once, clearing the fields and detaching the
 * listener.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_HAlarmActivity_ViewBinding implements Unbinder {
  public A_HAlarmActivity target;

  public View viewSource;

  @UiThread
  public A_HAlarmActivity_ViewBinding(A_HAlarmActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_HAlarmActivity_ViewBinding(final A_HAlarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    // Kept here because unbind nulls target.btnClear before it detaches the listener.
    viewSource = view;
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
    A_HAlarmActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnClear = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
