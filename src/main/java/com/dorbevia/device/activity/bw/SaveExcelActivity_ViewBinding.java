/*
 * Wires the export and open buttons of a SaveExcelActivity to its single onViewClicked handler,
 * which tells them apart by the view it receives. The two button views are kept so that unbind can
 * detach their listeners. After unbind the binder holds no views, and a second call throws.
 */
package com.dorbevia.device.activity.bw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class SaveExcelActivity_ViewBinding implements Unbinder {
  public SaveExcelActivity target;

  public View exportButtonView;

  public View openButtonView;

  @UiThread
  public SaveExcelActivity_ViewBinding(SaveExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveExcelActivity_ViewBinding(final SaveExcelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.export_button, "method 'onViewClicked'");
    exportButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has handled
    // the current one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_button, "method 'onViewClicked'");
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveExcelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity before the
    // stored views are released.
    exportButtonView.setOnClickListener(null);
    exportButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
  }
}
