/*
 * Connects a BaseRecordChartFragment to its inflated layout. The constructor looks up each view by
 * id, casts it into the matching fragment field, and routes clicks on the start, end and search
 * views to onViewClicked through debouncing listeners. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind nulls the fragment's view fields and
 * may run only once.
 */
package com.dorbevia.device.fragment.zygg.record.chart;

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

public class BaseRecordChartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  public BaseRecordChartFragment target;

  public View viewLinStartTime;

  public View viewLinEndTime;

  public View viewTvSearch;

  @UiThread
  public BaseRecordChartFragment_ViewBinding(final BaseRecordChartFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewLinStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    viewLinEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecordChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.mLineChart = null;

    // Removing the listeners from the kept views stops them from calling back into the fragment
    // after unbinding.
    viewLinStartTime.setOnClickListener(null);
    viewLinStartTime = null;
    viewLinEndTime.setOnClickListener(null);
    viewLinEndTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
