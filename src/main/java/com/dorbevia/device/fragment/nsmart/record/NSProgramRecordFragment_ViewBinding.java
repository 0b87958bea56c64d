/*
 * Connects NSProgramRecordFragment's view fields to the inflated layout and sends clicks on five
 * of those views to its onViewClicked. The constructor looks up each view by id and assigns it to
 * the fragment field. For the clickable ones it also keeps the view in a field of its own and
 * attaches a listener. unbind reverses this by clearing the fragment's fields and detaching each
 * listener, and it can run only once.
 */
package com.dorbevia.device.fragment.nsmart.record;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NSProgramRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  public NSProgramRecordFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the listener after those
   * fields are cleared.
   */
  public View viewLinStartTime;

  public View viewTvSearch;

  public View viewLinSearch;

  public View viewBtnClear;

  public View viewIvChart;

  @UiThread
  public NSProgramRecordFragment_ViewBinding(final NSProgramRecordFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the layout lacks this id, so layout and
    // fragment must stay in step.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewLinStartTime = view;
    // Debouncing drops clicks that follow a previous one too quickly, so a double tap cannot send
    // two queries or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    viewLinSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener: the list, container and date text are only assigned, not made clickable.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
    target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    viewIvChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NSProgramRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure part way through still leaves the binding marked
    // as released.
    this.target = null;

    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.recyclerView2 = null;
    target.btnClear = null;
    target.fragmentContainer = null;
    target.iv_chart = null;

    // Detaching each listener stops the views from keeping a reference to the fragment after
    // unbinding.
    viewLinStartTime.setOnClickListener(null);
    viewLinStartTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLinSearch.setOnClickListener(null);
    viewLinSearch = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewIvChart.setOnClickListener(null);
    viewIvChart = null;
  }
}
