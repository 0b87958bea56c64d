/*
 * Connects an NSHistoryChartFragment to the views of its inflated layout. The constructor finds
 * each required view under source by id and stores it in the fragment's fields. It also sends
 * clicks on nine of those views to the fragment's single onViewClicked(View) handler through
 * debouncing listeners. unbind() reverses this by nulling the fragment's view fields and detaching
 * the listeners, and it may run only once per binding. The constructor runs on the UI thread after
 * the layout exists, and unbind must run before the views are discarded so the fragment keeps no
 * stale views.
 */
package com.dorbevia.device.fragment.nsmart;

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

/**
 * Holds the fragment while it is bound. unbind sets it to null, which is how a second unbind call
 * is detected.
 */
public class NSHistoryChartFragment_ViewBinding implements Unbinder {
  public NSHistoryChartFragment target;

  /**
   * Each of these keeps a view whose click listener this binding installed, so that unbind can
   * remove that listener later. lin_custom is kept only here and has no fragment field.
   */
  public View historyClickView;
  public View areaClickView;
  public View startTimeClickView;
  public View endTimeClickView;
  public View searchClickView;
  public View chartClickView;
  public View sensorClickView;
  public View soilClickView;
  public View customClickView;

  /**
   * If any id is missing from source, findRequiredView fails with an IllegalStateException naming
   * the field or method in its description string. A view of the wrong class makes castView fail
   * the same way. In either case the fragment is left partly bound, with the earlier fields
   * already set.
   */
  @UiThread
  public NSHistoryChartFragment_ViewBinding(final NSHistoryChartFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener, so
    // each listener step must come right after its own findRequiredView call.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
    target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    historyClickView = view;
    // Every listener calls the same onViewClicked(View), so the fragment tells the nine views
    // apart by the view passed in. A DebouncingOnClickListener drops a click that arrives while an
    // earlier click from any such listener is still waiting for its posted reset, which filters
    // out double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which finds and casts in one
    // call.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    chartClickView = view;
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
    sensorClickView = view;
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
    soilClickView = view;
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
    // lin_custom is bound only for its click. The fragment has no field for it, so unbind clears
    // no field for it but still removes its listener.
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    customClickView = view;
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
    // Copied to a local before this.target is cleared, so the assignments below can still reach
    // the fragment.
    NSHistoryChartFragment target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a discarded layout. Fragment
    // code that runs after unbind must expect these fields to be null.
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

    // Detaching each listener drops the reference to the fragment captured by the anonymous
    // listener, so a view that outlives the binding does not keep the fragment reachable. Nulling
    // the stored view lets the binding release it too.
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    chartClickView.setOnClickListener(null);
    chartClickView = null;
    sensorClickView.setOnClickListener(null);
    sensorClickView = null;
    soilClickView.setOnClickListener(null);
    soilClickView = null;
    customClickView.setOnClickListener(null);
    customClickView = null;
  }
}
