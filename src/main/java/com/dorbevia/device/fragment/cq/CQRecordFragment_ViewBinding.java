/*
 * Connects a CQRecordFragment to its inflated layout. The constructor looks up each required view
 * by id and casts it into the matching public field of the target. For the four clickable text
 * views it also installs a debouncing listener that forwards to target.onViewClicked. unbind
 * reverses all of this by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.dorbevia.device.fragment.cq;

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

public class CQRecordFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment. It is set to null once unbind has run.
   */
  public CQRecordFragment target;

  /**
   * The clickable views are kept separately so unbind can still remove their listeners after it
   * has cleared the target's fields.
   */
  public View viewStartTime;

  public View viewEndTime;

  public View viewSearch;

  public View viewClear;

  @UiThread
  public CQRecordFragment_ViewBinding(final CQRecordFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView fails with an error that includes the
    // description string naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in a single step.
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CQRecordFragment target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields are cleared here, fragment code that can run later, such as the
    // timeout's onFinish, has to check them for null.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linStartTime = null;
    target.tvSearch = null;
    target.tvClear = null;
    target.linSearch = null;
    target.flContent = null;
    target.multiStateView = null;
    target.tableBar = null;

    // Detaching the listeners keeps late clicks from reaching the fragment.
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
