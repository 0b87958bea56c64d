/*
 * Connects BWRecordFragment to its layout: the constructor fills every view field and wires four
 * clickable views to onViewClicked, and unbind reverses this. Each clickable view is found once,
 * cast into its typed field, kept in its own View field and given a debounced listener that passes
 * the clicked view on. onViewClicked then tells the four apart by id. The remaining views are
 * looked up and typed in a single call each. The lookups throw on a missing or mistyped view, so a
 * layout that lacks any of these ids fails at bind time.
 */
package com.dorbevia.device.fragment.bw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class BWRecordFragment_ViewBinding implements Unbinder {
  public BWRecordFragment fragment;

  /**
   * These four references exist so that unbind can remove the listeners set in the constructor.
   */
  public View tvStartTimeView;

  public View tvSearchView;

  public View tvEndTimeView;

  public View tvClearView;

  @UiThread
  public BWRecordFragment_ViewBinding(final BWRecordFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the field.
    fragment.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The listener forwards the clicked view p0, whose id selects the branch in onViewClicked.
    // Debouncing drops extra taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    fragment.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // lin_startTime, lin_search and fl_content are bound as plain fields with no listener.
    fragment.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    fragment.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    fragment.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    fragment.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    fragment.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    fragment.tableBarDay = Utils.findRequiredViewAsType(source, R.id.tableBarDay, "field 'tableBarDay'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWRecordFragment fragment = this.fragment;
    // A second unbind throws, because the first call has already nulled the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tvStartTime = null;
    fragment.tvEndTime = null;
    fragment.linStartTime = null;
    fragment.tvSearch = null;
    fragment.tvClear = null;
    fragment.linSearch = null;
    fragment.flContent = null;
    fragment.multiStateView = null;
    fragment.tableBar = null;
    fragment.tableBarDay = null;

    // After the fields are cleared, each listener is detached and its reference dropped, so the
    // four views no longer call into the fragment.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
