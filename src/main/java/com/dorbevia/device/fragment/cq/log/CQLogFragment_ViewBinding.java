/*
 * Connects a CQLogFragment to its inflated view. The constructor looks up each view by id in
 * source, stores it in the fragment's matching field, and sends clicks on the four clickable views
 * to onViewClicked. unbind undoes this by nulling the fragment's fields and removing the click
 * listeners, and it can run only once per binding.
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

public class CQLogFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and finding it null is how a second unbind call is detected.
   */
  public CQLogFragment target;

  /**
   * The four clickable views are also kept here, so unbind can still remove their listeners after
   * it has nulled the fragment's own fields.
   */
  public View viewSearch;

  public View viewStartTime;

  public View viewClear;

  public View viewEndTime;

  /**
   * Must run on the main thread. findRequiredView throws if an id is missing from source, and
   * castView throws if the view has the wrong type; the quoted description names the field in that
   * error.
   */
  @UiThread
  public CQLogFragment_ViewBinding(final CQLogFragment target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener filters out a second click that follows too quickly, then passes the
    // view to onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call it, and a second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    CQLogFragment target = this.target;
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

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer hold on to it.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
