/*
 * Wires the dropped-records fragment to its layout. The constructor looks up nine views by ID,
 * stores them in the fragment's fields, and attaches debouncing click listeners to lin_startTime,
 * lin_endTime and tv_search. All three listeners call the same onViewClicked and pass the clicked
 * view, so that method can switch on its ID. The three listened views are also kept here so unbind
 * can detach their listeners. unbind nulls target first, so a second call throws.
 */
package com.dorbevia.device.fragment.hsmart_l.alarm;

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

public class HSLite_DroppedRecordsFragment_ViewBinding implements Unbinder {
  public HSLite_DroppedRecordsFragment target;

  public View viewLinEndTime;

  public View viewLinStartTime;

  public View viewTvSearch;

  @UiThread
  public HSLite_DroppedRecordsFragment_ViewBinding(final HSLite_DroppedRecordsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // findRequiredView throws when the ID is missing, and castView throws when the view has
    // another type, so a layout mismatch fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewLinStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    viewLinEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_export, lin_search, recyclerView and springView are only looked up and get no listener
    // here, so tv_export clicks are not routed to onViewClicked.
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSLite_DroppedRecordsFragment target = this.target;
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

    // Clearing the listeners drops their hold on the fragment, which each one keeps through the
    // final target it captured.
    viewLinStartTime.setOnClickListener(null);
    viewLinStartTime = null;
    viewLinEndTime.setOnClickListener(null);
    viewLinEndTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
