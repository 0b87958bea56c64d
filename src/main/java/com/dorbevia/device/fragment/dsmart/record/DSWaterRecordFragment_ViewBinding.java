/*
 * Wires the fragment's annotated fields to views in its layout by ID and routes clicks on six of
 * them to onViewClicked. The constructor looks up each view; for the clickable ones it keeps the
 * view in its own field, so unbind can detach the listener later. unbind nulls every bound field
 * and listener, and it throws if called a second time, because the target has already been
 * cleared.
 */
package com.dorbevia.device.fragment.dsmart.record;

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

public class DSWaterRecordFragment_ViewBinding implements Unbinder {
  private DSWaterRecordFragment target;

  /**
   * Each of these six fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view3130;

  private View view3067;

  private View view2883;

  private View view3955;

  private View view2248;

  private View view2568;

  @UiThread
  public DSWaterRecordFragment_ViewBinding(final DSWaterRecordFragment target, View source) {
    this.target = target;

    View view;
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zd, "field 'linZd' and method 'onViewClicked'");
    target.linZd = Utils.castView(view, R.id.lin_zd, "field 'linZd'", LinearLayout.class);
    view3130 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another; every clickable
    // view calls the same onViewClicked, which branches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    view3067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    view2883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view3955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZj, linSearch, recyclerView2, fragmentContainer3 and lin_title are bound without
    // listeners.
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view2248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentContainer3 = Utils.findRequiredViewAsType(source, R.id.fragment_container3, "field 'fragmentContainer3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
    target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    view2568 = view;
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
    DSWaterRecordFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZd = null;
    target.linZd = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.tvZj = null;
    target.linSearch = null;
    target.recyclerView2 = null;
    target.btnClear = null;
    target.fragmentContainer3 = null;
    target.iv_chart = null;
    target.lin_title = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous listeners.
    view3130.setOnClickListener(null);
    view3130 = null;
    view3067.setOnClickListener(null);
    view3067 = null;
    view2883.setOnClickListener(null);
    view2883 = null;
    view3955.setOnClickListener(null);
    view3955 = null;
    view2248.setOnClickListener(null);
    view2248 = null;
    view2568.setOnClickListener(null);
    view2568 = null;
  }
}
