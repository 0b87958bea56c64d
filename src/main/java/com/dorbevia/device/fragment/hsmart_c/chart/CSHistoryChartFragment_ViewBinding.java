/*
 * Wires the views of the history chart layout into the fields of an HSmartHistoryChartFragment and
 * routes taps on nine of those views to its single onViewClicked handler. The constructor looks
 * each view up by id in the source view, and the ButterKnife Utils helpers throw if an id is
 * absent or the view has the wrong type. Each clickable view is also kept in one of the binding's
 * own view* fields, so unbind can still reach it after the fragment's fields are gone. unbind
 * nulls target first, so a second call throws; it then clears every fragment view field and
 * finally detaches and drops the stored listener views.
 */
package com.dorbevia.device.fragment.hsmart_c.chart;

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
import com.dorbevia.device.fragment.hsmart.chart.HSmartHistoryChartFragment;

/**
 * Binds the fragment's views and click handlers to the source view; each instance binds one target
 * and can be cleared once by unbind.
 */
// Binds the B32 HSmartHistoryChartFragment (the CS16 screens reuse it; no CS16 copy of it exists).
public class CSHistoryChartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null target is how a repeated
   * unbind is detected.
   */
  public HSmartHistoryChartFragment target;

  /**
   * This and the following view* fields hold the views that got a click listener, so unbind can
   * remove those listeners independently of the fragment's own fields.
   */
  public View viewLinHistory;

  public View viewLinArea;

  public View viewLinStartTime;

  public View viewLinEndTime;

  public View viewTvSearch;

  public View viewIvChart;

  public View viewLinSensor;

  public View viewLinSoil;

  /**
   * lin_custom has a listener but no matching fragment field, so this is the only reference the
   * binding keeps to it.
   */
  public View viewLinCustom;

  /**
   * Must run on the UI thread with source being the inflated root; every id looked up below has to
   * exist in it, or the constructor throws partway through.
   */
  @UiThread
  public CSHistoryChartFragment_ViewBinding(final HSmartHistoryChartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped, so the same reference can be cast
    // into the fragment field and also receive the listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
    target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    viewLinHistory = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has processed
    // the previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, so the fragment has to tell them apart
        // by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    viewLinArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewLinStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    viewLinEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_history is bound as a plain field with no click listener, so taps on it never reach
    // onViewClicked.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    viewIvChart = view;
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
    viewLinSensor = view;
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
    viewLinSoil = view;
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
    // Only the listener is attached here; there is no castView call or fragment field for
    // lin_custom, which is why the description string names only the method.
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    viewLinCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: target is nulled first so re-entry fails fast, then the fragment fields are
   * cleared, then the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    HSmartHistoryChartFragment target = this.target;
    // A second unbind raises IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the old view hierarchy be collected while the
    // fragment instance itself lives on.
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

    // Each listener captured the constructor's final target parameter, not this.target, so
    // detaching it is what stops a late click from reaching the fragment after unbind.
    viewLinHistory.setOnClickListener(null);
    viewLinHistory = null;
    viewLinArea.setOnClickListener(null);
    viewLinArea = null;
    viewLinStartTime.setOnClickListener(null);
    viewLinStartTime = null;
    viewLinEndTime.setOnClickListener(null);
    viewLinEndTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvChart.setOnClickListener(null);
    viewIvChart = null;
    viewLinSensor.setOnClickListener(null);
    viewLinSensor = null;
    viewLinSoil.setOnClickListener(null);
    viewLinSoil = null;
    viewLinCustom.setOnClickListener(null);
    viewLinCustom = null;
  }
}
