/*
 * Connects a fragment's declared view fields and click handler to the views of an inflated layout,
 * and releases them again. The constructor looks up every required id in the source view, casts it
 * to the field's type and stores it on the target. Clickable views are also kept in this object's
 * own fields and given a debouncing listener that forwards to the target's onViewClicked. unbind
 * must be called at most once, after the constructor; it nulls the target's fields and detaches
 * those listeners.
 */
package com.dorbevia.device.fragment.qxz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.dorbevia.device.R;

/**
 * The target is held until unbind clears it, and a null target marks the binding as already
 * released.
 */
public class DeviceDataFragment_ViewBinding implements Unbinder {
  public DeviceDataFragment target;

  /**
   * Each *View field keeps the raw view that received a click listener, separate from the typed
   * field on the target, so unbind can still reach it to detach the listener after the target's
   * fields are nulled.
   */
  public View ivChartView;

  public View linStartTimeView;

  public View linEndTimeView;

  public View tvSearchView;

  public View linSssjView;

  public View linLssjView;

  public View linQxbgCView;

  public View tvExportView;

  /**
   * Must run on the main thread once the layout holding every id below has been inflated into
   * source; a missing id or a view of the wrong class fails at once with an exception naming the
   * field, so layout and fields must change together.
   */
  @UiThread
  public DeviceDataFragment_ViewBinding(final DeviceDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one step and is used only for views that get
    // no click handler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // For clickable views the untyped view is looked up first, then cast for the target field and
    // reused for the listener, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until a
    // re-enable task posted to the main thread has run, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share the target's single onViewClicked, which has to tell
        // them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    // The chart field is assigned directly, so the target's field must be of a type that LineChart
    // is assignable to and must not be private.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", RelativeLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.ivSssj = Utils.findRequiredViewAsType(source, R.id.iv_sssj, "field 'ivSssj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_sssj, "field 'linSssj' and method 'onViewClicked'");
    target.linSssj = Utils.castView(view, R.id.lin_sssj, "field 'linSssj'", LinearLayout.class);
    linSssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLssj = Utils.findRequiredViewAsType(source, R.id.iv_lssj, "field 'ivLssj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_lssj, "field 'linLssj' and method 'onViewClicked'");
    target.linLssj = Utils.castView(view, R.id.lin_lssj, "field 'linLssj'", LinearLayout.class);
    linLssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSssjL = Utils.findRequiredViewAsType(source, R.id.lin_sssj_l, "field 'linSssjL'", LinearLayout.class);
    target.linLssjL = Utils.findRequiredViewAsType(source, R.id.lin_lssj_l, "field 'linLssjL'", LinearLayout.class);
    target.ivQxbg = Utils.findRequiredViewAsType(source, R.id.iv_qxbg, "field 'ivQxbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_qxbg_c, "field 'linQxbgC' and method 'onViewClicked'");
    target.linQxbgC = Utils.castView(view, R.id.lin_qxbg_c, "field 'linQxbgC'", LinearLayout.class);
    linQxbgCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQxbg = Utils.findRequiredViewAsType(source, R.id.rv_qxbg, "field 'rvQxbg'", RecyclerView.class);
    target.rvQxbg2 = Utils.findRequiredViewAsType(source, R.id.rv_qxbg2, "field 'rvQxbg2'", RecyclerView.class);
    target.linQxbg = Utils.findRequiredViewAsType(source, R.id.lin_qxbg, "field 'linQxbg'", LinearLayout.class);
    target.linA = Utils.findRequiredViewAsType(source, R.id.linA, "field 'linA'", LinearLayout.class);
    target.tvJrT = Utils.findRequiredViewAsType(source, R.id.tv_jr_t, "field 'tvJrT'", TextView.class);
    target.linB = Utils.findRequiredViewAsType(source, R.id.linB, "field 'linB'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linC = Utils.findRequiredViewAsType(source, R.id.linC, "field 'linC'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call nulls this.target before
   * doing anything else, which makes the check reliable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields leaves the fragment with no references into the old view
    // hierarchy once unbind returns.
    target.recyclerView = null;
    target.ivChart = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.chart = null;
    target.recyclerView2 = null;
    target.linTable = null;
    target.rvHistory = null;
    target.tv_update = null;
    target.ivSssj = null;
    target.linSssj = null;
    target.ivLssj = null;
    target.linLssj = null;
    target.linSssjL = null;
    target.linLssjL = null;
    target.ivQxbg = null;
    target.linQxbgC = null;
    target.rvQxbg = null;
    target.rvQxbg2 = null;
    target.linQxbg = null;
    target.linA = null;
    target.tvJrT = null;
    target.linB = null;
    target.tvExport = null;
    target.linC = null;

    // Removing each listener drops the anonymous class that captured target, which would otherwise
    // keep the fragment reachable from the views.
    ivChartView.setOnClickListener(null);
    ivChartView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    linSssjView.setOnClickListener(null);
    linSssjView = null;
    linLssjView.setOnClickListener(null);
    linLssjView = null;
    linQxbgCView.setOnClickListener(null);
    linQxbgCView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
  }
}
