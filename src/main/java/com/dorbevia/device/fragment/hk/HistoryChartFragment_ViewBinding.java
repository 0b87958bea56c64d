/*
 * Connects a history-chart screen's layout to its HistoryChartFragment. The constructor finds each
 * required view under the given root by id and stores it in the matching fragment field. For eight
 * clickable views it also installs a listener that forwards the click to the fragment's single
 * onViewClicked handler. Those clickable views are kept in this object's own fields so that unbind
 * can detach the listeners and drop every reference to the fragment's views; unbind must come
 * after the constructor and may run at most once.
 */
package com.dorbevia.device.fragment.hk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class HistoryChartFragment_ViewBinding implements Unbinder {
  public HistoryChartFragment target;

  /**
   * Each ...View field keeps the raw clickable view so unbind can still remove its listener after
   * the fragment's own field has been nulled. linCustomView has no counterpart field on the
   * fragment.
   */
  public View linHistoryView;

  public View linAreaView;

  public View linStartTimeView;

  public View linEndTimeView;

  public View tvSearchView;

  public View ivChartView;

  public View linSensorView;

  public View linCustomView;

  /**
   * Must run on the UI thread after the layout is inflated. If any id below is missing from
   * source, or its view is of the wrong class, the lookup throws, so the layout must contain every
   * id listed here.
   */
  @UiThread
  public HistoryChartFragment_ViewBinding(final HistoryChartFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is looked up once, cast into the fragment field,
    // remembered in this object, then given its listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
    target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    linHistoryView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // being handled, so fast double taps reach onViewClicked once. All eight listeners call the
    // same method, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    linAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensorName, "field 'tvSensorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sensor, "field 'linSensor' and method 'onViewClicked'");
    target.linSensor = Utils.castView(view, R.id.lin_sensor, "field 'linSensor'", LinearLayout.class);
    linSensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.linListSensor = Utils.findRequiredViewAsType(source, R.id.lin_list_sensor, "field 'linListSensor'", LinearLayout.class);
    target.recyclerViewSensor = Utils.findRequiredViewAsType(source, R.id.recyclerViewSensor, "field 'recyclerViewSensor'", RecyclerView.class);
    target.recyclerViewNow = Utils.findRequiredViewAsType(source, R.id.recyclerViewNow, "field 'recyclerViewNow'", RecyclerView.class);
    target.linListNow = Utils.findRequiredViewAsType(source, R.id.lin_list_now, "field 'linListNow'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    // lin_custom is looked up only to attach the click handler. The fragment gets no field for it,
    // so the fragment-field block of unbind has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    linCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target first makes a second unbind call fail fast with
    // IllegalStateException instead of touching the views again.
    HistoryChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment view field, so a fragment that outlives its view holds no references
    // into the detached layout.
    target.recyclerView = null;
    target.linHistory = null;
    target.linArea = null;
    target.linStartTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.tvHistory = null;
    target.ivChart = null;
    target.linSearch = null;
    target.linChart = null;
    target.linList = null;
    target.tvArea = null;
    target.tvSensorName = null;
    target.linSensor = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linListSensor = null;
    target.recyclerViewSensor = null;
    target.recyclerViewNow = null;
    target.linListNow = null;
    target.scroll = null;
    target.linContent = null;
    target.linEmpty = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from the views.
    linHistoryView.setOnClickListener(null);
    linHistoryView = null;
    linAreaView.setOnClickListener(null);
    linAreaView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
    linSensorView.setOnClickListener(null);
    linSensorView = null;
    linCustomView.setOnClickListener(null);
    linCustomView = null;
  }
}
