/*
 * Binds the views of HSmartPowerChartActivity: two TableBars, a line chart, a pie chart, a bar
 * chart and two search rows. The constructor resolves each id in the source view into the
 * activity's fields. It attaches a debounced listener forwarding to target.onViewClicked on six
 * views: the search-type, start-time, end-time and search layouts, plus lin_time2 and tv_search2.
 * Those six views are also kept here, so unbind, allowed once, can null the activity's fields and
 * then detach each listener.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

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

public class HSmartPowerChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to reject a second call.
   */
  public HSmartPowerChartActivity target;

  /**
   * These six fields are held only for unbind, because the activity's fields are cleared before
   * the listeners are removed.
   */
  public View linSearchTypeView;
  public View linStartTimeView;
  public View linEndTimeView;
  public View linSearchView;
  public View linTime2View;
  public View tvSearch2View;

  @UiThread
  public HSmartPowerChartActivity_ViewBinding(HSmartPowerChartActivity target) {
    // When only an activity is given, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSmartPowerChartActivity_ViewBinding(final HSmartPowerChartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw IllegalStateException
    // naming the field from the quoted description.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    target.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeView = view;
    // Every listener here calls the same onViewClicked, so the six views are told apart only by
    // clickedView. Each anonymous listener captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_search gets no listener in this binding; clicks for the first search row come from
    // lin_search.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lin_search2 is bound without a listener; in the second row only lin_time2 and tv_search2
    // react to clicks.
    target.linSearch2 = Utils.findRequiredViewAsType(source, R.id.lin_search2, "field 'linSearch2'", LinearLayout.class);
    // The three charts use distinct ids and types, so those ids in the layout must hold a
    // LineChart, a PieChart and a BarChart respectively.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartPie = Utils.findRequiredViewAsType(source, R.id.chartPie, "field 'chartPie'", PieChart.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chartBar, "field 'chartBar'", BarChart.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_time2, "field 'linTime2' and method 'onViewClicked'");
    target.linTime2 = Utils.castView(view, R.id.lin_time2, "field 'linTime2'", LinearLayout.class);
    linTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2' and method 'onViewClicked'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    tvSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSmartPowerChartActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here; the views themselves stay in the window.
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

    // Detaching each listener releases the activity it captured. The six saved views are used
    // because the activity's fields are already null.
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
