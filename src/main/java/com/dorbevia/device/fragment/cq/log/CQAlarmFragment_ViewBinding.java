/*
 * Connects CQAlarmFragment to its inflated layout. The constructor finds each required view by id
 * and stores it in the fragment's fields. It also gives the two date labels, search and clear a
 * debouncing click listener that forwards to onViewClicked. It keeps those four views so unbind
 * can detach their listeners; unbind then nulls every field it set, and it may be called only
 * once.
 */
package com.dorbevia.device.fragment.cq.log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class CQAlarmFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second call is detected.
   */
  public CQAlarmFragment target;

  public View startTimeView;

  public View endTimeView;

  public View searchView;

  public View clearView;

  @UiThread
  public CQAlarmFragment_ViewBinding(final CQAlarmFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id, so
    // the layout ids and the fragment fields must stay in step.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so a double
    // tap does not open two pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CQAlarmFragment target = this.target;
    // Throws on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linStartTime = null;
    target.tvSearch = null;
    target.tvClear = null;
    target.linSearch = null;
    target.recyclerView1 = null;

    // The listeners are removed because, through them, these views still hold a reference to the
    // fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
