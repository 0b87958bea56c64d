/*
 * Connects A_HSmartDataStateChartActivity to its layout with ButterKnife. The constructor looks up
 * each bound view in the source hierarchy and stores it in the activity's fields. It also sends
 * taps on the start time, end time, search and search type views to the activity's onViewClicked.
 * unbind clears those fields and listeners so the activity no longer holds the view tree, and it
 * may run only once per binding.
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

import com.base.ui.view.charting.charts.LineChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_HSmartDataStateChartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  public A_HSmartDataStateChartActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners.
   */
  public View linStartTimeView;
  public View linEndTimeView;
  public View tvSearchView;
  public View linSearchView;
  public View linSearchTypeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before binding.
   */
  @UiThread
  public A_HSmartDataStateChartActivity_ViewBinding(A_HSmartDataStateChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has another type, so the layout
   * must contain all thirteen bound ids.
   */
  @UiThread
  public A_HSmartDataStateChartActivity_ViewBinding(final A_HSmartDataStateChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // A clickable view is found once as a plain View, cast for the activity field, and also kept
    // in linStartTimeView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // The debouncing listener ignores rapid repeat taps. Every clickable view here shares the one
    // onViewClicked handler, which must tell them apart by the view it receives.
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
    // Both the search text and the lin_search view have listeners, so a tap on either reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    target.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // chart and multiStateView are bound without listeners.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_HSmartDataStateChartActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer points at the view tree, and activity code
    // that uses them after unbind sees null.
    target.tableBar = null;
    target.tvStartTime = null;
    target.ivStart = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.ivEnd = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.tvSearchType = null;
    target.linSearchType = null;
    target.chart = null;
    target.multiStateView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // keeps the final target activity reachable.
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
