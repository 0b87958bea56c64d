/*
 * Binds the views of FIValveRecordFragment in ButterKnife's generated style. The constructor looks
 * up each required view by id, stores it in the fragment's field, and gives the six clickable
 * views debounced listeners that forward to onViewClicked. Those six views are also kept here so
 * unbind can remove their listeners after the fragment's fields have been set to null. unbind may
 * run only once.
 */
package com.dorbevia.device.fragment.fismart.record;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FIValveRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there turns a second unbind into an
   * IllegalStateException.
   */
  public FIValveRecordFragment target;

  /**
   * Held separately from the fragment's fields so the listener can still be removed after unbind
   * has set those fields to null.
   */
  public View viewLinZd;

  public View viewLinStartTime;

  public View viewLinEndTime;

  public View viewTvSearch;

  public View viewBtnClear;

  public View viewIvChart;

  @UiThread
  public FIValveRecordFragment_ViewBinding(final FIValveRecordFragment target, View source) {
    this.target = target;

    View view;
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    // Views that are both a field and a click source are found once as plain Views, then cast for
    // the field, so the listener goes on the same instance.
    view = Utils.findRequiredView(source, R.id.lin_zd, "field 'linZd' and method 'onViewClicked'");
    target.linZd = Utils.castView(view, R.id.lin_zd, "field 'linZd'", LinearLayout.class);
    viewLinZd = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which decides what to do by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewLinStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    viewLinEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click source is tv_search, matching onViewClicked; lin_search is bound below without a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentContainer2 = Utils.findRequiredViewAsType(source, R.id.fragment_container2, "field 'fragmentContainer2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
    target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    viewIvChart = view;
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
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // has been set to null.
    FIValveRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZd = null;
    target.linZd = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.recyclerView2 = null;
    target.btnClear = null;
    target.fragmentContainer2 = null;
    target.iv_chart = null;

    // Each listener captures the fragment; removing it stops the views from keeping the fragment
    // reachable.
    viewLinZd.setOnClickListener(null);
    viewLinZd = null;
    viewLinStartTime.setOnClickListener(null);
    viewLinStartTime = null;
    viewLinEndTime.setOnClickListener(null);
    viewLinEndTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewIvChart.setOnClickListener(null);
    viewIvChart = null;
  }
}
