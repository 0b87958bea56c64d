/*
 * Binds IDroppedRecordsFragment's view fields to its layout. It routes clicks on the start-date
 * row, the end-date row and the search text to onViewClicked(View), whose switch matches these
 * same ids. Each lookup is required, so a missing id or the wrong view type throws while the
 * fragment's view is being set up. unbind() reverses this: it throws if already cleared, nulls all
 * nine fields and detaches the three click listeners.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.dorbevia.device.R;

public class IDroppedRecordsFragment_ViewBinding implements Unbinder {
  public IDroppedRecordsFragment target;

  /**
   * Kept only so unbind() can detach its click listener.
   */
  public View startTimeView;

  public View endTimeView;

  public View searchView;

  @UiThread
  public IDroppedRecordsFragment_ViewBinding(final IDroppedRecordsFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The description names both the field and the click method, so a lookup error points at both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    startTimeView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables, so a quick
    // double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvExport and linSearch are bound as fields but get no click listener here.
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDroppedRecordsFragment target = this.target;
    // A second unbind throws instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.tvExport = null;
    target.linSearch = null;
    target.recyclerView = null;
    target.springView = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
