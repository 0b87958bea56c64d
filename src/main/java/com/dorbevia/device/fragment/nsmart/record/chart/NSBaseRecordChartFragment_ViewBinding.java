/*
 * Binds the fragment's view fields by resource id and sends clicks on the start-time row, end-time
 * row and search view to onViewClicked. unbind reverses this: it nulls the fragment's fields,
 * detaches the three click listeners, and throws if it is called a second time.
 */
package com.dorbevia.device.fragment.nsmart.record.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.dorbevia.device.R;

public class NSBaseRecordChartFragment_ViewBinding implements Unbinder {
  public NSBaseRecordChartFragment target;

  public View view;

  public View view2;

  public View view3;

  @UiThread
  public NSBaseRecordChartFragment_ViewBinding(final NSBaseRecordChartFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    // The clicked views are kept so that unbind can detach their listeners later.
    this.view = view;

    // Butter Knife's debouncing listener drops a second click that arrives in the same frame, so a
    // double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2 = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view2, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);

    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view3, R.id.tv_search, "field 'tvSearch'", TextView.class);

    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSBaseRecordChartFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.mLineChart = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
