/*
 * Connects L_HSmartHistoryChartFragment to its layout: each of the fragment's view fields is found
 * by id in the source view and cast to its declared type. Nine views also get a click listener
 * that forwards the clicked view to target.onViewClicked. These listeners are
 * DebouncingOnClickListener instances, which ignore rapid repeat clicks. The clickable views are
 * also kept in fields of their own, so unbind can detach the listeners after it has nulled the
 * fragment's fields. unbind may run only once per binding.
 */
package com.dorbevia.device.fragment.hsmart_l.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_HSmartHistoryChartFragment_ViewBinding implements Unbinder {
  private L_HSmartHistoryChartFragment target;

  /**
   * These references to the clickable views are kept apart from the fragment's fields, because
   * unbind nulls those fields first and still needs these views to remove their listeners.
   */
  private View historyView;
  private View areaView;
  private View startTimeView;
  private View endTimeView;
  private View searchView;
  private View chartView;
  private View sensorView;
  private View soilView;
  private View customView;

  /**
   * Every lookup is required: a missing id, or a view of another class, makes Utils throw with the
   * quoted field description, so the layout must contain every id used here.
   */
  @UiThread
  public L_HSmartHistoryChartFragment_ViewBinding(final L_HSmartHistoryChartFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable element: it is found as a plain View, cast into the fragment
    // field, stored for unbind, and then given its listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and onViewClicked, so a lookup error points to both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
    target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls this same method with the clicked view, so onViewClicked has to tell
        // the elements apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType, such as this one, get no listener and are not
    // stored separately for unbind.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    chartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensorName, "field 'tvSensorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sensor, "field 'linSensor' and method 'onViewClicked'");
    target.linSensor = Utils.castView(view, R.id.lin_sensor, "field 'linSensor'", LinearLayout.class);
    sensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.linListSensor = Utils.findRequiredViewAsType(source, R.id.lin_list_sensor, "field 'linListSensor'", LinearLayout.class);
    target.recyclerViewSensor = Utils.findRequiredViewAsType(source, R.id.recyclerViewSensor, "field 'recyclerViewSensor'", RecyclerView.class);
    target.recyclerViewNow = Utils.findRequiredViewAsType(source, R.id.recyclerViewNow, "field 'recyclerViewNow'", RecyclerView.class);
    target.linListNow = Utils.findRequiredViewAsType(source, R.id.lin_list_now, "field 'linListNow'", LinearLayout.class);
    target.tvSoil = Utils.findRequiredViewAsType(source, R.id.tv_soil, "field 'tvSoil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_soil, "field 'linSoil' and method 'onViewClicked'");
    target.linSoil = Utils.castView(view, R.id.lin_soil, "field 'linSoil'", LinearLayout.class);
    soilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSoil = Utils.findRequiredViewAsType(source, R.id.recyclerView_soil, "field 'recyclerViewSoil'", RecyclerView.class);
    target.linSoilParent = Utils.findRequiredViewAsType(source, R.id.lin_soil_parent, "field 'linSoilParent'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ivDb = Utils.findRequiredViewAsType(source, R.id.iv_db, "field 'ivDb'", ImageView.class);
    target.cvDb = Utils.findRequiredViewAsType(source, R.id.cv_db, "field 'cvDb'", CardView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    // lin_custom has no fragment field; its view is kept only in customView, so the listener can
    // still be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    L_HSmartHistoryChartFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the fragment no longer holds its views, so fragment code must
    // not touch them past this point.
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
    target.tvSoil = null;
    target.linSoil = null;
    target.recyclerViewSoil = null;
    target.linSoilParent = null;
    target.scroll = null;
    target.ivDb = null;
    target.cvDb = null;
    target.linContent = null;
    target.linEmpty = null;

    // The anonymous listeners capture target, so clearing them removes the last links from these
    // views back to the fragment.
    historyView.setOnClickListener(null);
    historyView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    chartView.setOnClickListener(null);
    chartView = null;
    sensorView.setOnClickListener(null);
    sensorView = null;
    soilView.setOnClickListener(null);
    soilView = null;
    customView.setOnClickListener(null);
    customView = null;
  }
}
