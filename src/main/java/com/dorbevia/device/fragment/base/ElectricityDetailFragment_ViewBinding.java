/*
 * Fills ElectricityDetailFragment's chart, time fields, range rows and search button from an
 * inflated view. It routes clicks on the two rows and the search button to onViewClicked. The
 * clickable views are kept so unbind can detach their listeners. unbind works once: the second
 * call finds the fragment null and throws.
 */
package com.dorbevia.device.fragment.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.dorbevia.device.R;

public class ElectricityDetailFragment_ViewBinding implements Unbinder {
  public ElectricityDetailFragment fragment;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  public View linStartTimeView;

  public View linEndTimeView;

  public View tvSearchView;

  @UiThread
  public ElectricityDetailFragment_ViewBinding(final ElectricityDetailFragment fragment,
      View source) {
    this.fragment = fragment;
    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    fragment.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    fragment.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The row is found as a plain view first, so the same object can take the listener and be cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    fragment.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // A debouncing listener drops a quick second tap, so one tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    fragment.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    fragment.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The search button goes to the same onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityDetailFragment fragment = this.fragment;
    // Refuses a second unbind, since the view references below would already be null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.chart = null;
    fragment.tvStartTime = null;
    fragment.linStartTime = null;
    fragment.tvEndTime = null;
    fragment.linEndTime = null;
    fragment.tvSearch = null;

    // Detaches the listeners, so the views no longer call back into a fragment whose fields were
    // just cleared.
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
