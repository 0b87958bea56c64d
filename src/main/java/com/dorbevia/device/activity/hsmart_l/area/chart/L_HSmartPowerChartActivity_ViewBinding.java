/*
 * Binds the views of L_HSmartPowerChartActivity to its fields, including two TableBar views and a
 * line chart, a pie chart and a bar chart. Clicks on six views go to target.onViewClicked through
 * debounced listeners. The constructor looks every view up under a root view and casts it to its
 * field type, failing at once when a view is missing or has the wrong type. The clickable views
 * are the search-type row, the start and end time rows, the search row, the second time row and
 * the second search text. They are kept in this object's fields so unbind can remove their
 * listeners, and unbind may run only once.
 */
package com.dorbevia.device.activity.hsmart_l.area.chart;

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

public class L_HSmartPowerChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a repeated call.
   */
  public L_HSmartPowerChartActivity target;

  /**
   * Holds the clicked views themselves. These six are the only views whose listeners unbind
   * detaches.
   */
  public View linSearchTypeButton;

  public View linStartTimeButton;

  public View linEndTimeButton;

  public View linSearchButton;

  public View linTime2Button;

  public View tvSearch2Button;

  @UiThread
  public L_HSmartPowerChartActivity_ViewBinding(L_HSmartPowerChartActivity target) {
    // Looks views up under the decor view, so it works only once the activity's content is in
    // place. A missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_HSmartPowerChartActivity_ViewBinding(final L_HSmartPowerChartActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tableBar, "field 'tableBar'");
    target.tableBar = Utils.castView(view, R.id.tableBar, "field 'tableBar'", TableBar.class);
    // Two separate TableBar fields are bound, from tableBar and tableBar2. Every lookup here is
    // required, so both ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tableBar2, "field 'tableBar2'");
    target.tableBar2 = Utils.castView(view, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.tv_searchType, "field 'tvSearchType'");
    target.tvSearchType = Utils.castView(view, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    target.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end, "field 'ivEnd'");
    target.ivEnd = Utils.castView(view, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the state chart binding, tv_search is bound here without a listener, so only
    // lin_search takes clicks for the first search.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linSearch2 is bound only as a field, with no listener. The second search is clicked through
    // tv_search2 below.
    view = Utils.findRequiredView(source, R.id.lin_search2, "field 'linSearch2'");
    target.linSearch2 = Utils.castView(view, R.id.lin_search2, "field 'linSearch2'", LinearLayout.class);
    // Three chart views of different classes are bound. castView fails if a layout puts a
    // different chart type under one of these ids.
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.chartPie, "field 'chartPie'");
    target.chartPie = Utils.castView(view, R.id.chartPie, "field 'chartPie'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.chartBar, "field 'chartBar'");
    target.chartBar = Utils.castView(view, R.id.chartBar, "field 'chartBar'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_time2, "field 'linTime2' and method 'onViewClicked'");
    target.linTime2 = Utils.castView(view, R.id.lin_time2, "field 'linTime2'", LinearLayout.class);
    linTime2Button = view;
    // Like every listener here, this one passes the clicked view to the shared onViewClicked, so
    // that method must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2' and method 'onViewClicked'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    tvSearch2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = Utils.castView(view, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_HSmartPowerChartActivity target = this.target;
    // Checking for null before clearing this.target turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the target reads null, so code that touches them later must
    // expect that.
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

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. The view fields are then nulled as well.
    linSearchTypeButton.setOnClickListener(null);
    linSearchTypeButton = null;
    linStartTimeButton.setOnClickListener(null);
    linStartTimeButton = null;
    linEndTimeButton.setOnClickListener(null);
    linEndTimeButton = null;
    linSearchButton.setOnClickListener(null);
    linSearchButton = null;
    linTime2Button.setOnClickListener(null);
    linTime2Button = null;
    tvSearch2Button.setOnClickListener(null);
    tvSearch2Button = null;
  }
}
