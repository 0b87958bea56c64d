/*
 * Binds AcidChartFragment's views from the inflated layout into its fields and wires three of them
 * to its onViewClicked; unbind() undoes both. Each required lookup throws if its id is missing or
 * of the wrong type, naming the field in the message. The three clickable views are kept in fields
 * so unbind can clear their listeners after nulling the fragment's fields.
 */
package com.dorbevia.device.fragment.nsmart.chart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class AcidChartFragment_ViewBinding implements Unbinder {
  public AcidChartFragment target;

  public View linStartTimeView;
  public View linEndTimeView;
  public View tvSearchView;

  @UiThread
  public AcidChartFragment_ViewBinding(final AcidChartFragment target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    View view;
    // This view feeds both a field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its earlier click has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    // tv_search shares the same handler; onViewClicked branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.cbEc = Utils.findRequiredViewAsType(source, R.id.cb_ec, "field 'cbEc'", CheckBox.class);
    target.cbPh = Utils.findRequiredViewAsType(source, R.id.cb_ph, "field 'cbPh'", CheckBox.class);
    target.cbFw = Utils.findRequiredViewAsType(source, R.id.cb_fw, "field 'cbFw'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcidChartFragment target = this.target;
    // A second unbind() throws; target is nulled first so this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.lin_search = null;
    target.tvSearch = null;
    target.mLineChart = null;
    target.multiStateView = null;
    target.cbEc = null;
    target.cbPh = null;
    target.cbFw = null;

    // Clearing the listeners drops the closures that capture the fragment.
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
