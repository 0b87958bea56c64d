/*
 * Butter Knife style view binding for C_HSmartPowerChartActivity, whose layout has two title bars,
 * two search rows and three charts (line, pie and bar). The constructor finds each required view
 * under a root view, stores it in the activity's field and gives six views a debounced click
 * listener. All six listeners call the activity's one onViewClicked method. unbind clears the
 * twenty activity fields, then removes those six listeners, and it may run only once per binding.
 */
package com.dorbevia.device.activity.hsmart_c.chart;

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

/**
 * Each ...View field keeps one clickable view so unbind can detach its listener after the activity
 * fields are cleared.
 */
public class C_HSmartPowerChartActivity_ViewBinding implements Unbinder {
  public C_HSmartPowerChartActivity activity;

  public View linSearchTypeView;

  public View linStartTimeView;

  public View linEndTimeView;

  public View linSearchView;

  public View linTime2View;

  public View tvSearch2View;

  @UiThread
  public C_HSmartPowerChartActivity_ViewBinding(C_HSmartPowerChartActivity activity) {
    // Binds against the decor view by default, so setContentView must have run first or the
    // required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public C_HSmartPowerChartActivity_ViewBinding(final C_HSmartPowerChartActivity activity,
                                                View source) {
    this.activity = activity;

    View view;
    // Both title bars are required; removing either id from the layout makes this constructor
    // throw.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    activity.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    // lin_searchType, lin_startTime, lin_endTime and lin_search take clicks on their containers,
    // while the text and image views inside them are bound only for display.
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    activity.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    activity.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    activity.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    activity.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    activity.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Here tv_search is display only and its container lin_search is the click target.
    activity.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    activity.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // lin_search2 gets no listener; in this second row, lin_time2 and tv_search2 are the click
    // targets.
    activity.linSearch2 = Utils.findRequiredViewAsType(source, R.id.lin_search2, "field 'linSearch2'", LinearLayout.class);
    // All three chart types are bound at once, so the layout must hold a LineChart, a PieChart and
    // a BarChart under these ids even if only one is shown at a time.
    activity.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    activity.chartPie = Utils.findRequiredViewAsType(source, R.id.chartPie, "field 'chartPie'", PieChart.class);
    activity.chartBar = Utils.findRequiredViewAsType(source, R.id.chartBar, "field 'chartBar'", BarChart.class);
    activity.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    // Clicks on lin_time2 and tv_search2 also reach onViewClicked, so that handler covers six view
    // ids in all and must branch on the id.
    view = Utils.findRequiredView(source, R.id.lin_time2, "field 'linTime2' and method 'onViewClicked'");
    activity.linTime2 = Utils.castView(view, R.id.lin_time2, "field 'linTime2'", LinearLayout.class);
    linTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2' and method 'onViewClicked'");
    activity.tvSearch2 = Utils.castView(view, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    tvSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the field into a local and checking it for null gives the single-use rule: a second
    // unbind throws IllegalStateException before anything is cleared.
    C_HSmartPowerChartActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulling the back reference first means this binding no longer holds the activity.
      this.activity = null;
      activity.tableBar = null;
      activity.tableBar2 = null;
      activity.tvSearchType = null;
      activity.linSearchType = null;
      activity.tvStartTime = null;
      activity.ivStart = null;
      activity.linStartTime = null;
      activity.tvEndTime = null;
      activity.ivEnd = null;
      activity.linEndTime = null;
      activity.tvSearch = null;
      activity.linSearch = null;
      activity.linSearch2 = null;
      activity.chart = null;
      activity.chartPie = null;
      activity.chartBar = null;
      activity.tvTime2 = null;
      activity.linTime2 = null;
      activity.tvSearch2 = null;
      activity.multiStateView = null;
    }
    // Removing each listener drops the anonymous listener objects that capture the activity, so
    // the views no longer keep it alive.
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
