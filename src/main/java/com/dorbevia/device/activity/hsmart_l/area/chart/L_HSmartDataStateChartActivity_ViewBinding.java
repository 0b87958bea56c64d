/*
 * Binds the views of L_HSmartDataStateChartActivity to its fields and sends clicks on five of them
 * to one handler. unbind undoes both the field binding and the click wiring. The constructor finds
 * each view by id under a root view, casts it to the field's type and stores it on the target. The
 * start time row, end time row, search text, search row and search-type row also get a debounced
 * listener that calls target.onViewClicked. Those five views are also kept in this object's
 * fields, so unbind can detach their listeners. unbind may run only once; after it the target and
 * these views are released.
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

import com.base.ui.view.charting.charts.LineChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_HSmartDataStateChartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * released, and unbind uses that to reject a second call.
   */
  public L_HSmartDataStateChartActivity target;

  /**
   * Each ...Button field keeps the clicked view itself, so unbind can still clear its listener
   * after the target's fields are nulled.
   */
  public View linStartTimeButton;

  public View linEndTimeButton;

  public View tvSearchButton;

  public View linSearchButton;

  public View linSearchTypeButton;

  @UiThread
  public L_HSmartDataStateChartActivity_ViewBinding(L_HSmartDataStateChartActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set. Otherwise a required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_HSmartDataStateChartActivity_ViewBinding(final L_HSmartDataStateChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. castView throws if the view is
    // not of the named class. The quoted text only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.tableBar, "field 'tableBar'");
    target.tableBar = Utils.castView(view, R.id.tableBar, "field 'tableBar'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeButton = view;
    // Every listener calls the same onViewClicked, so that method must tell the views apart, for
    // example by v.getId(). The debouncing base class drops a click that arrives while an earlier
    // one is still pending.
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
    // Both the search text and the search row are clickable here, so a tap on either one calls
    // onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = Utils.castView(view, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_HSmartDataStateChartActivity target = this.target;
    // this.target is cleared right after the check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures target. Without detaching them, the views would keep the
    // activity reachable.
    linStartTimeButton.setOnClickListener(null);
    linStartTimeButton = null;
    linEndTimeButton.setOnClickListener(null);
    linEndTimeButton = null;
    tvSearchButton.setOnClickListener(null);
    tvSearchButton = null;
    linSearchButton.setOnClickListener(null);
    linSearchButton = null;
    linSearchTypeButton.setOnClickListener(null);
    linSearchTypeButton = null;
  }
}
