/*
 * Connects A_HSmartPowerChartActivity to its layout with ButterKnife. The constructor binds two
 * title bars and the search type, start time and end time views. It also binds a separate time
 * view with its own search text, a line, pie and bar chart, and a state view. Six clickable views
 * send taps to the activity's single onViewClicked handler. unbind resets every activity field,
 * detaches the six listeners and may run only once per binding.
 */
package com.dorbevia.device.activity.hsmart_a.area.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.BarChart;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.charts.PieChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_HSmartPowerChartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null marks a binding that has already been
   * cleared.
   */
  public A_HSmartPowerChartActivity target;

  /**
   * References to the six views given click listeners, kept so unbind can detach them.
   */
  public View linSearchTypeView;
  public View linStartTimeView;
  public View linEndTimeView;
  public View linSearchView;
  public View linTime2View;
  public View tvSearch2View;

  /**
   * Roots the lookups at the window's decor view, so the activity must have set its content view
   * before binding.
   */
  @UiThread
  public A_HSmartPowerChartActivity_ViewBinding(A_HSmartPowerChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or holds another view type. The layout must
   * therefore provide all twenty bound ids, including both title bars and all three charts.
   */
  @UiThread
  public A_HSmartPowerChartActivity_ViewBinding(final A_HSmartPowerChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    // A clickable view is looked up once as a plain View, cast for the activity field, and kept in
    // linSearchTypeView for cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    target.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeView = view;
    // Every listener in this binding forwards to the same onViewClicked, which must tell the
    // sources apart by the view it receives. The debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike tvSearch2 below, tvSearch gets no listener here. Only the lin_search view reacts to
    // taps.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linSearch2 gets no listener, unlike linSearch. Of the views with the 2 suffix, only
    // lin_time2 and tv_search2 are clickable.
    target.linSearch2 = Utils.findRequiredViewAsType(source, R.id.lin_search2, "field 'linSearch2'", LinearLayout.class);
    // All three chart views are bound at once, and which one is shown is left to the activity.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartPie = Utils.findRequiredViewAsType(source, R.id.chartPie, "field 'chartPie'", PieChart.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chartBar, "field 'chartBar'", BarChart.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_time2, "field 'linTime2' and method 'onViewClicked'");
    target.linTime2 = Utils.castView(view, R.id.lin_time2, "field 'linTime2'", LinearLayout.class);
    linTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2' and method 'onViewClicked'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    tvSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_HSmartPowerChartActivity target = this.target;
    // target is nulled just after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field bound above is reset, so activity code touching them after unbind sees
    // null.
    target.tableBar = null;
    target.tableBar2 = null;
    target.tvSearchType = null;
    target.linSearchType = null;
    target.tvStartTime = null;
    target.ivStart = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.ivEnd = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.linSearch2 = null;
    target.chart = null;
    target.chartPie = null;
    target.chartBar = null;
    target.tvTime2 = null;
    target.linTime2 = null;
    target.tvSearch2 = null;
    target.multiStateView = null;

    // Listeners come off before the references are dropped, because each anonymous listener keeps
    // the final target activity reachable.
    linSearchTypeView.setOnClickListener(null);
    linSearchTypeView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    linTime2View.setOnClickListener(null);
    linTime2View = null;
    tvSearch2View.setOnClickListener(null);
    tvSearch2View = null;
  }
}
