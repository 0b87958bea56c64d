/*
 * Binds IValveRecordFragment's view fields by id and routes clicks on six of those views to its
 * onViewClicked, using ButterKnife helpers. The constructor finds each required view in source,
 * casts it to the field's type and stores it on the fragment. Clickable views are also kept in
 * this object so unbind can detach their listeners. unbind nulls target, every bound field and
 * every kept view, and a second call throws.
 */
package com.dorbevia.device.fragment.ismart_a.record;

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

public class IValveRecordFragment_ViewBinding implements Unbinder {
  /**
   * Refers to the fragment only between construction and unbind.
   */
  public IValveRecordFragment target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  public View linZdView;
  public View linStartTimeView;
  public View linEndTimeView;
  public View tvSearchView;
  public View btnClearView;
  public View ivChartView;

  @UiThread
  public IValveRecordFragment_ViewBinding(final IValveRecordFragment target, View source) {
    this.target = target;

    View view;
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    // Fetched once as a plain View, so the same reference is used for the field cast and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.lin_zd, "field 'linZd' and method 'onViewClicked'");
    target.linZd = Utils.castView(view, R.id.lin_zd, "field 'linZd'", LinearLayout.class);
    linZdView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // passing the click on. Every clickable view routes to the same onViewClicked, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Views without listeners are looked up and cast in one step. Each required lookup throws if
    // the id is missing from source, and the message names the field.
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentContainer2 = Utils.findRequiredViewAsType(source, R.id.fragment_container2, "field 'fragmentContainer2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
    target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    ivChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IValveRecordFragment target = this.target;
    // target is read and nulled first, so a second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbind means any later use of them in the fragment sees null rather
    // than a detached view.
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
    target.lin_title = null;

    // Listeners are removed from the kept views so those views no longer hold callbacks into the
    // fragment.
    linZdView.setOnClickListener(null);
    linZdView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
  }
}
