/*
 * Attaches DroppedRecordsFragment's view fields to the inflated fragment layout and later detaches
 * them. The constructor looks up each required id and casts it to its field type. It also gives
 * the start-date, end-date and search views a debouncing listener that calls the fragment's
 * onViewClicked. unbind must be called once; it nulls the fragment's fields and removes those
 * three listeners.
 */
package com.dorbevia.device.fragment.qxz;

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

public class DroppedRecordsFragment_ViewBinding implements Unbinder {
  public DroppedRecordsFragment target;

  public View linStartTimeView;

  public View linEndTimeView;

  /**
   * Only the three views wired to onViewClicked are kept here; tvExport is looked up without a
   * listener, so unbind has nothing to detach for it.
   */
  public View tvSearchView;

  /**
   * Needs every listed id inside source on the main thread; a missing id or wrong view class
   * throws an exception naming the field, so ids here must match the fragment's layout.
   */
  @UiThread
  public DroppedRecordsFragment_ViewBinding(final DroppedRecordsFragment target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable task runs, which keeps a double tap from opening two date pickers.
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
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  /**
   * A second call throws because target was already nulled; otherwise the nine fragment fields are
   * cleared and the three listeners that captured target are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DroppedRecordsFragment target = this.target;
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

    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
