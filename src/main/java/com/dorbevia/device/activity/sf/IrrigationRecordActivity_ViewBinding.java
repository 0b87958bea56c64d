/*
 * ButterKnife binding for IrrigationRecordActivity. The constructor finds the six bound views
 * under the source view, casts each one to its field type and assigns it to the activity. It also
 * attaches debouncing click listeners on tv_time and lin_time that forward to onViewClicked.
 * unbind nulls those fields and removes the listeners, and it may run only once per binding.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class IrrigationRecordActivity_ViewBinding implements Unbinder {
  public IrrigationRecordActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  public View viewTvTime;

  public View viewLinTime;

  @UiThread
  public IrrigationRecordActivity_ViewBinding(IrrigationRecordActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrrigationRecordActivity_ViewBinding(final IrrigationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onViewClicked'");
    target.linTime = Utils.castView(view, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    viewLinTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linGg = Utils.findRequiredViewAsType(source, R.id.lin_gg, "field 'linGg'", LinearLayout.class);
    target.recyclerViewFm = Utils.findRequiredViewAsType(source, R.id.recyclerView_fm, "field 'recyclerViewFm'", RecyclerView.class);
    target.linFm = Utils.findRequiredViewAsType(source, R.id.lin_fm, "field 'linFm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IrrigationRecordActivity target = this.target;
    // A second unbind finds target already null and fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tvTime = null;
    target.linTime = null;
    target.recyclerView = null;
    target.linGg = null;
    target.recyclerViewFm = null;
    target.linFm = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewLinTime.setOnClickListener(null);
    viewLinTime = null;
  }
}
