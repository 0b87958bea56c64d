/*
 * Connects NSmartFragment to its inflated layout. The constructor finds each view by id in source,
 * casts it and stores it in the fragment's fields, and gives the clickable rows a click listener
 * that forwards to target.onViewClicked. The binding keeps its own reference to each of the twelve
 * clickable views so that unbind can later detach those listeners. The constructor runs first and
 * unbind at most once after it: unbind clears the target reference, the fragment's view fields and
 * the listeners, and a second call throws.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NSmartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in; it also records whether unbind has run, since unbind sets
   * it to null and a null here makes a later unbind throw.
   */
  public NSmartFragment target;

  /**
   * This and the following View fields hold each clickable view only so unbind can remove its
   * click listener; where the fragment has a field for the same view, that field holds it cast to
   * LinearLayout.
   */
  public View lintStopView;

  public View linManualView;

  public View linA2View;

  public View linB1View;

  public View linA5View;

  public View linE1View;

  public View linE2View;

  public View linE3View;

  public View linE4View;

  public View linE5View;

  /**
   * linE6View and linE7View have no matching field on the fragment, so these are the only
   * references the binding keeps to those two views.
   */
  public View linE6View;

  public View linE7View;

  /**
   * Must run on the main thread. Lookups happen in the order below; if an id is missing from
   * source or the view is not of the requested class, the ButterKnife Utils call throws
   * IllegalStateException quoting the description string, leaving the fragment partly bound.
   */
  @UiThread
  public NSmartFragment_ViewBinding(NSmartFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across lookup, cast and listener
    // registration.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.linA1 = Utils.findRequiredViewAsType(source, R.id.linA1, "field 'linA1'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_List, "field 'linList'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
    target.linState = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'linState'", LinearLayout.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // Clickable views are first found as a plain View and then cast for the fragment's field, so
    // the stored View, the fragment field and the listener all refer to one object; the
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    lintStopView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a click, so a quick double tap calls onViewClicked once. Every listener here calls the
    // same onViewClicked, which has to tell the rows apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor parameter target, not the field, so clearing this.target in
        // unbind does not stop this call; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    linManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA2, "field 'linA2' and method 'onViewClicked'");
    target.linA2 = Utils.castView(view, R.id.linA2, "field 'linA2'", LinearLayout.class);
    linA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linB1, "field 'linB1' and method 'onViewClicked'");
    target.linB1 = Utils.castView(view, R.id.linB1, "field 'linB1'", LinearLayout.class);
    linB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linB2 = Utils.findRequiredViewAsType(source, R.id.linB2, "field 'linB2'", LinearLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_A5, "field 'linA5' and method 'onViewClicked'");
    target.linA5 = Utils.castView(view, R.id.lin_A5, "field 'linA5'", LinearLayout.class);
    linA5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E1, "field 'linE1' and method 'onViewClicked'");
    target.linE1 = Utils.castView(view, R.id.lin_E1, "field 'linE1'", LinearLayout.class);
    linE1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E2, "field 'linE2' and method 'onViewClicked'");
    target.linE2 = Utils.castView(view, R.id.lin_E2, "field 'linE2'", LinearLayout.class);
    linE2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E3, "field 'linE3' and method 'onViewClicked'");
    target.linE3 = Utils.castView(view, R.id.lin_E3, "field 'linE3'", LinearLayout.class);
    linE3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E4, "field 'linE4' and method 'onViewClicked'");
    target.linE4 = Utils.castView(view, R.id.lin_E4, "field 'linE4'", LinearLayout.class);
    linE4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E5, "field 'linE5' and method 'onViewClicked'");
    target.linE5 = Utils.castView(view, R.id.lin_E5, "field 'linE5'", LinearLayout.class);
    linE5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linB5 = Utils.findRequiredViewAsType(source, R.id.linB5, "field 'linB5'", LinearLayout.class);
    // lin_E6 and lin_E7 are looked up only for their click handler; the view is not cast or
    // assigned to the fragment, so any View type is accepted.
    view = Utils.findRequiredView(source, R.id.lin_E6, "method 'onViewClicked'");
    linE6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E7, "method 'onViewClicked'");
    linE7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call this. It copies target into a local before clearing the field, so the rest
   * of the method can still null the fragment's fields, while a repeat call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    NSmartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each fragment field set in the constructor is nulled so the fragment stops referencing views
    // of the old layout; the fragment must not use these fields after unbind.
    target.tvTitle = null;
    target.iv1 = null;
    target.linA1 = null;
    target.recyclerView = null;
    target.linList = null;
    target.ivState = null;
    target.tvZd = null;
    target.tvState = null;
    target.tvTips = null;
    target.tvTime = null;
    target.tvStart = null;
    target.progress = null;
    target.tvEnd = null;
    target.linBar = null;
    target.linState = null;
    target.ivReset = null;
    target.tvReset = null;
    target.lintStop = null;
    target.linManual = null;
    target.iv2 = null;
    target.linA2 = null;
    target.linB1 = null;
    target.linB2 = null;
    target.iv5 = null;
    target.linA5 = null;
    target.linE1 = null;
    target.linE2 = null;
    target.linE3 = null;
    target.linE4 = null;
    target.linE5 = null;
    target.linB5 = null;

    // Each listener is removed before its View reference is dropped; for lin_E6 and lin_E7 these
    // fields are the binding's only handle on the views.
    lintStopView.setOnClickListener(null);
    lintStopView = null;
    linManualView.setOnClickListener(null);
    linManualView = null;
    linA2View.setOnClickListener(null);
    linA2View = null;
    linB1View.setOnClickListener(null);
    linB1View = null;
    linA5View.setOnClickListener(null);
    linA5View = null;
    linE1View.setOnClickListener(null);
    linE1View = null;
    linE2View.setOnClickListener(null);
    linE2View = null;
    linE3View.setOnClickListener(null);
    linE3View = null;
    linE4View.setOnClickListener(null);
    linE4View = null;
    linE5View.setOnClickListener(null);
    linE5View = null;
    linE6View.setOnClickListener(null);
    linE6View = null;
    linE7View.setOnClickListener(null);
    linE7View = null;
  }
}
