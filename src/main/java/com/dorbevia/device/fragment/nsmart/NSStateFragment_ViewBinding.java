/*
 * Binds the fragment's view fields to their layout ids when the view is created, and sends clicks
 * on four views to onViewClicked. The listeners are DebouncingOnClickListener instances, which
 * limit how quickly repeated clicks reach onViewClicked. unbind() reverses this by clearing each
 * field and detaching each listener. It may run only once.
 */
package com.dorbevia.device.fragment.nsmart;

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

public class NSStateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which clears it to null and uses that null to detect a second
   * call.
   */
  public NSStateFragment target;

  public View lintStopView;

  public View linManualView;

  public View linDvSateView;

  /**
   * lin_chart has no field on the fragment, so its view is kept only here, so that unbind can
   * remove its listener.
   */
  public View linChartView;

  @UiThread
  public NSStateFragment_ViewBinding(final NSStateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The string
    // names the field in that error.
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
    // Clickable views are found once, then cast for the field, kept for unbind, and given a
    // listener that passes the clicked view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    lintStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    linManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dv_sate, "field 'linDvSate' and method 'onViewClicked'");
    target.linDvSate = Utils.castView(view, R.id.lin_dv_sate, "field 'linDvSate'", LinearLayout.class);
    linDvSateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_chart, "method 'onViewClicked'");
    linChartView = view;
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
    NSStateFragment target = this.target;
    // A second unbind call throws an IllegalStateException, because target is cleared below.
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
    target.tvZd = null;

    // Clears each listener so the views no longer hold references to the fragment.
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
