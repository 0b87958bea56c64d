/*
 * Connects a FIStateFragment to the views of its layout and later disconnects it. The constructor
 * looks up each view by resource id inside the given source view, checks its class, and stores it
 * in the matching field of the fragment. Four LinearLayout containers (lint_stop, lin_manual,
 * lin_dv_sate, lin_chart) also get click listeners that forward to the fragment's onViewClicked.
 * unbind is meant to run once, when the layout is being discarded; it clears every field the
 * constructor filled and removes those listeners.
 */
package com.dorbevia.device.fragment.fismart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class FIStateFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public FIStateFragment target;

  /**
   * The lint_stop view is also kept here as a plain View so unbind can remove its listener.
   * linManualView, linDvSateView and linChartView serve the same purpose for their ids.
   */
  public View lintStopView;

  public View linManualView;

  public View linDvSateView;

  public View linChartView;

  /**
   * Must be called on the main thread. Every lookup throws IllegalStateException, naming the field
   * in its message, if source has no view with that id or the view has another class. A layout
   * that drops or retypes one of these views therefore fails here instead of leaving a null field
   * in the fragment.
   */
  @UiThread
  public FIStateFragment_ViewBinding(FIStateFragment target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_List, "field 'linList'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
    target.linState = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'linState'", LinearLayout.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // Looked up first as a plain View so the same object can be kept for unbind and then cast for
    // the fragment's field.
    lintStopView = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(lintStopView, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    // The debouncing listener drops rapid repeat clicks. It captures the constructor's target
    // parameter, not the field, so it would keep calling the fragment after unbind if it were not
    // removed there.
    lintStopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on, so the fragment's single handler can tell the four
        // containers apart by id.
        target.onViewClicked(view);
      }
    });
    linManualView = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(linManualView, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    linManualView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    linDvSateView = Utils.findRequiredView(source, R.id.lin_dv_sate, "field 'linDvSate' and method 'onViewClicked'");
    target.linDvSate = Utils.castView(linDvSateView, R.id.lin_dv_sate, "field 'linDvSate'", LinearLayout.class);
    linDvSateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    linChartView = Utils.findRequiredView(source, R.id.lin_chart, "field 'linChart' and method 'onViewClicked'");
    target.linChart = Utils.castView(linChartView, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    linChartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FIStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerView = null;
    target.linList = null;
    target.ivState = null;
    target.tvState = null;
    target.tvTips = null;
    target.tvTime = null;
    target.tvStart = null;
    target.progress = null;
    target.tvEnd = null;
    target.linBar = null;
    target.linState = null;
    target.ivReset = null;
    target.tvReset = null;
    target.lintStop = null;
    target.linManual = null;
    target.linDvSate = null;
    target.linChart = null;
    target.tvZd = null;

    // Listeners are cleared because each one holds the fragment through its captured target. The
    // view fields are then nulled so this binding no longer holds the views either.
    lintStopView.setOnClickListener(null);
    lintStopView = null;
    linManualView.setOnClickListener(null);
    linManualView = null;
    linDvSateView.setOnClickListener(null);
    linDvSateView = null;
    linChartView.setOnClickListener(null);
    linChartView = null;
  }
}
