/*
 * Connects NSWaterRecordFragment to its layout: the constructor finds each view by id in source,
 * stores it in the fragment's fields, and gives the seven clickable views a debouncing listener
 * that forwards to onViewClicked. Those seven views are also kept here so unbind can remove their
 * listeners. unbind may run only once; it clears the fragment's view fields, then detaches and
 * forgets the listened views.
 */
package com.dorbevia.device.fragment.nsmart.record;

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

public class NSWaterRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which is how a second unbind is detected.
   */
  public NSWaterRecordFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the six view fields below follow the same
   * pattern.
   */
  public View linZdView;

  public View linStartTimeView;

  public View linEndTimeView;

  public View tvSearchView;

  public View linTypeView;

  public View btnClearView;

  public View ivChartView;

  @UiThread
  public NSWaterRecordFragment_ViewBinding(NSWaterRecordFragment target, View source) {
    this.target = target;

    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "", TextView.class);
    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_zd, "field 'linZd' and method 'onViewClicked'");
    target.linZd = Utils.castView(view, R.id.lin_zd, "", LinearLayout.class);
    linZdView = view;
    // DebouncingOnClickListener drops further clicks on any view using it until the main thread
    // has handled the current one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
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
    // Views without a click handler are only looked up and cast.
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'onViewClicked'");
    target.linType = Utils.castView(view, R.id.lin_type, "field 'linType'", LinearLayout.class);
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentContainer3 = Utils.findRequiredViewAsType(source, R.id.fragment_container3, "field 'fragmentContainer3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
    target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    ivChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSWaterRecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the fragment holding no views from this layout.
    target.tvZd = null;
    target.linZd = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.tvZj = null;
    target.linSearch = null;
    target.tvType = null;
    target.linType = null;
    target.recyclerView2 = null;
    target.btnClear = null;
    target.fragmentContainer3 = null;
    target.iv_chart = null;
    target.lin_title = null;

    // Listeners are removed so the views no longer reach the fragment through this binding.
    linZdView.setOnClickListener(null);
    linZdView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
  }
}
