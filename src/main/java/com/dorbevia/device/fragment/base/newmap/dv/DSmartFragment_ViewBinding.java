/*
 * Binds a DSmartFragment's views from its inflated layout into the fragment's fields and routes
 * clicks on eleven of those views to the fragment's single onViewClicked method, then undoes all
 * of it in unbind. The constructor searches the source view by resource id and assigns each match
 * to the matching fragment field. For each clickable view it also keeps its own reference so the
 * listener can be removed later. The constructor must run before the fragment reads those fields,
 * and unbind may run only once, after which the bound fields are null.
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

public class DSmartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and a second unbind call detects that null
   * and fails.
   */
  public DSmartFragment target;

  /**
   * Click views are held here as well as in the fragment, because unbind nulls the fragment's
   * copies before it removes the listeners.
   */
  public View viewLintStop;

  public View viewLinManual;

  public View viewLinA2;

  public View viewLinB1;

  public View viewLinA5;

  public View viewLinE1;

  public View viewLinE2;

  public View viewLinE3;

  public View viewLinE4;

  public View viewLinE5;

  public View viewLinE6;

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has another type,
   * and the quoted description names the field or method in that message. Lookups run in order, so
   * a layout lacking, say, lin_E3 fails there with every earlier field already assigned.
   */
  @UiThread
  public DSmartFragment_ViewBinding(final DSmartFragment target, View source) {
    this.target = target;

    // Scratch holder reused for every clickable view: it is found untyped so that one instance can
    // be cast into the fragment field, stored here and given a listener.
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
    // The description covers both the field and the click method, since the same view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    viewLintStop = view;
    // The listener captures target and passes the clicked view through unchanged, so one handler
    // serves all eleven views. DebouncingOnClickListener drops a click that arrives before the
    // previous one has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    viewLinManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv2 is only assigned and gets no listener; a tap on it reaches onViewClicked only if it
    // lands inside a clickable parent.
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA2, "field 'linA2' and method 'onViewClicked'");
    target.linA2 = Utils.castView(view, R.id.linA2, "field 'linA2'", LinearLayout.class);
    viewLinA2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linB1, "field 'linB1' and method 'onViewClicked'");
    target.linB1 = Utils.castView(view, R.id.linB1, "field 'linB1'", LinearLayout.class);
    viewLinB1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // linB2 is bound as a field only, unlike linB1 just above, so clicks on it are not forwarded.
    target.linB2 = Utils.findRequiredViewAsType(source, R.id.linB2, "field 'linB2'", LinearLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_A5, "field 'linA5' and method 'onViewClicked'");
    target.linA5 = Utils.castView(view, R.id.lin_A5, "field 'linA5'", LinearLayout.class);
    viewLinA5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lin_E1 through lin_E5 follow the same find, cast, store and listen sequence; each must exist
    // in the layout and be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_E1, "field 'linE1' and method 'onViewClicked'");
    target.linE1 = Utils.castView(view, R.id.lin_E1, "field 'linE1'", LinearLayout.class);
    viewLinE1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E2, "field 'linE2' and method 'onViewClicked'");
    target.linE2 = Utils.castView(view, R.id.lin_E2, "field 'linE2'", LinearLayout.class);
    viewLinE2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E3, "field 'linE3' and method 'onViewClicked'");
    target.linE3 = Utils.castView(view, R.id.lin_E3, "field 'linE3'", LinearLayout.class);
    viewLinE3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E4, "field 'linE4' and method 'onViewClicked'");
    target.linE4 = Utils.castView(view, R.id.lin_E4, "field 'linE4'", LinearLayout.class);
    viewLinE4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_E5, "field 'linE5' and method 'onViewClicked'");
    target.linE5 = Utils.castView(view, R.id.lin_E5, "field 'linE5'", LinearLayout.class);
    viewLinE5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // linB5, like linB2, is a plain field with no click binding.
    target.linB5 = Utils.findRequiredViewAsType(source, R.id.linB5, "field 'linB5'", LinearLayout.class);
    // lin_E6 is bound for its click alone: the fragment has no field for it, so the description
    // names only the method, and viewLinE6 is its only reference.
    view = Utils.findRequiredView(source, R.id.lin_E6, "method 'onViewClicked'");
    viewLinE6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every reference taken by the constructor. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is cleared on the next line, before the fragment's
    // fields are nulled through it.
    DSmartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a call that fails partway is still treated as done, and any
    // later call throws.
    this.target = null;

    // Nulling the fragment's fields drops its hold on the view tree, so the views can be collected
    // while the fragment object lives on.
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

    // Each anonymous listener holds target, so a listener left on a view keeps the fragment
    // reachable from that view. Removing it first and then dropping the stored view breaks both
    // links. A null here would mean the constructor had not finished.
    viewLintStop.setOnClickListener(null);
    viewLintStop = null;
    viewLinManual.setOnClickListener(null);
    viewLinManual = null;
    viewLinA2.setOnClickListener(null);
    viewLinA2 = null;
    viewLinB1.setOnClickListener(null);
    viewLinB1 = null;
    viewLinA5.setOnClickListener(null);
    viewLinA5 = null;
    viewLinE1.setOnClickListener(null);
    viewLinE1 = null;
    viewLinE2.setOnClickListener(null);
    viewLinE2 = null;
    viewLinE3.setOnClickListener(null);
    viewLinE3 = null;
    viewLinE4.setOnClickListener(null);
    viewLinE4 = null;
    viewLinE5.setOnClickListener(null);
    viewLinE5 = null;
    // lin_E6 is cleared only here, because the fragment never held a field for it.
    viewLinE6.setOnClickListener(null);
    viewLinE6 = null;
  }
}
