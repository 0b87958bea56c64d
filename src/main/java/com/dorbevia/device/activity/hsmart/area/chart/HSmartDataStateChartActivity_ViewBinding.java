/*
 * Binds the views of HSmartDataStateChartActivity. The constructor looks up every view by id in
 * the source view and stores it in the activity's fields. It gives five clickable views a
 * debounced click listener that forwards to target.onViewClicked. Those five views are also kept
 * in this object's own fields. That lets unbind, which may run only once, clear the activity's
 * fields and then detach every listener.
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

import com.base.ui.view.charting.charts.LineChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class HSmartDataStateChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  public HSmartDataStateChartActivity target;

  public View linStartTimeView;
  public View linEndTimeView;
  public View tvSearchView;
  public View linSearchView;
  public View linSearchTypeView;

  @UiThread
  public HSmartDataStateChartActivity_ViewBinding(HSmartDataStateChartActivity target) {
    // The lookup starts from the window's decor view, which covers the whole activity layout, so
    // every id below must exist somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSmartDataStateChartActivity_ViewBinding(final HSmartDataStateChartActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is missing or the view has
    // another type. The quoted text only names the field in that error.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // Clickable views are found and cast in two steps because the same view is needed afterwards,
    // both to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // All five listeners call the same onViewClicked, so the views are told apart only through
    // clickedView. The anonymous listener holds the final target, which keeps the activity
    // reachable until unbind removes it.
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
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_searchType, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_searchType, "field 'linSearchType' and method 'onViewClicked'");
    target.linSearchType = Utils.castView(view, R.id.lin_searchType, "field 'linSearchType'", LinearLayout.class);
    linSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // chart is bound as a LineChart, so the layout's view with id chart must be that type or a
    // subclass of it.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSmartDataStateChartActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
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

    // Removing the listeners drops their reference to the activity. The saved view fields are
    // needed here because the activity's own fields were just set to null.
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
