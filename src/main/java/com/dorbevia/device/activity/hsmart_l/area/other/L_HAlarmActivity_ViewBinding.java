/*
 * Binds L_HAlarmActivity's recyclerView and btnClear from a root view, which is the decor view
 * when only the activity is given. Clicks on btnClear go to the no-argument onViewClicked through
 * ButterKnife's debouncing listener.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

/**
 * 报警日志
 */
public class L_HAlarmActivity_ViewBinding implements Unbinder {
  public L_HAlarmActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View btnClearView;

  @UiThread
  public L_HAlarmActivity_ViewBinding(L_HAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_HAlarmActivity_ViewBinding(final L_HAlarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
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
    L_HAlarmActivity target = this.target;
    // Throws on a second unbind; the first clears target, both view fields and the button
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnClear = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
