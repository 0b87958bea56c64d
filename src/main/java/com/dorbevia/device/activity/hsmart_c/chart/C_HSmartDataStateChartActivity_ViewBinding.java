/*
 * Butter Knife style view binding for C_HSmartDataStateChartActivity. The constructor looks up
 * each required view under a root view and stores it in the activity's fields. It sends clicks on
 * five of those views to the activity's single onViewClicked handler. unbind reverses this by
 * clearing the activity fields and detaching the listeners. A binding is meant to be created once
 * after the layout is set and unbound once, when the views are released.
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

import com.base.ui.view.charting.charts.LineChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * Holds the activity until unbind, and keeps its own references to each clickable view so their
 * listeners can be removed later.
 */
public class C_HSmartDataStateChartActivity_ViewBinding implements Unbinder {
  public C_HSmartDataStateChartActivity activity;

  public View linStartTimeView;

  public View linEndTimeView;

  public View tvSearchView;

  public View linSearchView;

  public View linSearchTypeView;

  @UiThread
  public C_HSmartDataStateChartActivity_ViewBinding(C_HSmartDataStateChartActivity activity) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // inflated layout before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public C_HSmartDataStateChartActivity_ViewBinding(final C_HSmartDataStateChartActivity activity,
                                                    View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class, so a
    // layout change that drops or retypes one of these views fails here, not later.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    activity.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // Views that are both fields and click targets are found first as plain View, then cast, so
    // the same reference serves for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    activity.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, which keeps a double tap from calling onViewClicked twice.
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
    // Both tv_search and lin_search reach the same onViewClicked, so the handler must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    activity.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    activity.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // tvSearchType only shows text; its container lin_searchType takes the clicks.
    activity.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    activity.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The chart and the state view are bound without listeners; the activity drives them itself.
    activity.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    activity.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds activity already null and throws, so each binding can be unbound only
    // once.
    C_HSmartDataStateChartActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing every view field lets the activity and views be released after the layout is
      // gone; any later use of these fields in the activity sees null.
      this.activity = null;
      activity.tableBar = null;
      activity.tvStartTime = null;
      activity.ivStart = null;
      activity.linStartTime = null;
      activity.tvEndTime = null;
      activity.ivEnd = null;
      activity.linEndTime = null;
      activity.tvSearch = null;
      activity.linSearch = null;
      activity.tvSearchType = null;
      activity.linSearchType = null;
      activity.chart = null;
      activity.multiStateView = null;
    }
    // Detaching listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    linSearchTypeView.setOnClickListener(null);
    linSearchTypeView = null;
  }
}
