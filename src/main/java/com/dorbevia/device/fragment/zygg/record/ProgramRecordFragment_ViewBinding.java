/*
 * Connects ProgramRecordFragment to its layout: the constructor finds each bound view in the root
 * view, stores it in the fragment's field, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.dorbevia.device.fragment.zygg.record;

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

public class ProgramRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null value as proof that the bindings are already gone.
   */
  private ProgramRecordFragment target;

  /**
   * The five clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View viewLinStartTime;

  private View viewTvSearch;

  private View viewLinSearch;

  private View viewBtnClear;

  private View viewIvChart;

  @UiThread
  public ProgramRecordFragment_ViewBinding(final ProgramRecordFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is absent or the view has another type,
    // instead of leaving a null field in the fragment.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The message names both the field and the click method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewLinStartTime = view;
    // DebouncingOnClickListener ignores further clicks until it has reset on the main thread, so a
    // quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    viewLinSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
    target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    viewIvChart = view;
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
    ProgramRecordFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, so this object no longer holds it.
    this.target = null;

    target.tvStartTime = null;
    target.linStartTime = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.recyclerView2 = null;
    target.btnClear = null;
    target.fragmentContainer = null;
    target.iv_chart = null;
    target.lin_title = null;

    // Listeners are removed through the stored views, since the fragment's own fields are already
    // null by this point.
    viewLinStartTime.setOnClickListener(null);
    viewLinStartTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLinSearch.setOnClickListener(null);
    viewLinSearch = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewIvChart.setOnClickListener(null);
    viewIvChart = null;
  }
}
