/*
 * Binds a BWChartFragment to its layout: the constructor looks up each required view by id and
 * fills the fragment's fields, then wires six views to the fragment's one onViewClicked(View)
 * handler through debouncing listeners. Two of those views (tv_chose and tv_sd) are also stored in
 * fragment fields. The other four (lineChart1, lin1, dc, ck) exist only as click targets and are
 * held only in this binding's fields. unbind must be called once after construction: it nulls
 * every fragment field, then uses the six stored views to detach their listeners. Any id missing
 * from the layout, or a view of the wrong class, makes the constructor throw.
 */
package com.dorbevia.device.fragment.bw.record;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class BWChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a repeated call and sets
   * it to null before anything else.
   */
  public BWChartFragment target;

  /**
   * Each click-bound view is kept here because unbind clears the fragment fields first and, for
   * four of these views, the fragment has no field at all.
   */
  public View viewTvChose;

  public View viewTvSd;

  /**
   * Bound only for its click, so the fragment never holds this view. This field is the only
   * reference unbind can use to remove its listener.
   */
  public View viewLineChart1;

  public View viewLin1;

  public View viewDc;

  public View viewCk;

  @UiThread
  public BWChartFragment_ViewBinding(final BWChartFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order and stop at the first missing or mistyped view. A failure part
    // way through leaves the fragment with only the earlier fields set.
    target.linProgress = Utils.findRequiredViewAsType(source, R.id.lin_progress, "field 'linProgress'", LinearLayout.class);
    // Found once as a plain View so the same object can be cast into the fragment's field and kept
    // here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_chose, "field 'tvChose' and method 'onViewClicked'");
    target.tvChose = Utils.castView(view, R.id.tv_chose, "field 'tvChose'", TextView.class);
    viewTvChose = view;
    // DebouncingOnClickListener filters repeated clicks before doClick runs. Every clickable view
    // in this binding forwards to the same onViewClicked, so the fragment decides the action from
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linType1 = Utils.findRequiredViewAsType(source, R.id.lin_type1, "field 'linType1'", LinearLayout.class);
    target.linType2 = Utils.findRequiredViewAsType(source, R.id.lin_type2, "field 'linType2'", LinearLayout.class);
    target.linType3 = Utils.findRequiredViewAsType(source, R.id.lin_type3, "field 'linType3'", LinearLayout.class);
    target.linType4 = Utils.findRequiredViewAsType(source, R.id.lin_type4, "field 'linType4'", LinearLayout.class);
    target.linType5 = Utils.findRequiredViewAsType(source, R.id.lin_type5, "field 'linType5'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sd, "field 'tvSd' and method 'onViewClicked'");
    target.tvSd = Utils.castView(view, R.id.tv_sd, "field 'tvSd'", TextView.class);
    viewTvSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four parallel groups, numbered 1 to 4, each made of a label TextView, a ProgressBar, a value
    // TextView and a containing LinearLayout, all required in the layout.
    target.tvPT1 = Utils.findRequiredViewAsType(source, R.id.tv_pT1, "field 'tvPT1'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.linP1 = Utils.findRequiredViewAsType(source, R.id.lin_p1, "field 'linP1'", LinearLayout.class);
    target.tvPT2 = Utils.findRequiredViewAsType(source, R.id.tv_pT2, "field 'tvPT2'", TextView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
    target.linP2 = Utils.findRequiredViewAsType(source, R.id.lin_p2, "field 'linP2'", LinearLayout.class);
    target.tvPT3 = Utils.findRequiredViewAsType(source, R.id.tv_pT3, "field 'tvPT3'", TextView.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
    target.tvP3 = Utils.findRequiredViewAsType(source, R.id.tv_p3, "field 'tvP3'", TextView.class);
    target.linP3 = Utils.findRequiredViewAsType(source, R.id.lin_p3, "field 'linP3'", LinearLayout.class);
    target.tvPT4 = Utils.findRequiredViewAsType(source, R.id.tv_pT4, "field 'tvPT4'", TextView.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", ProgressBar.class);
    target.tvP4 = Utils.findRequiredViewAsType(source, R.id.tv_p4, "field 'tvP4'", TextView.class);
    target.linP4 = Utils.findRequiredViewAsType(source, R.id.lin_p4, "field 'linP4'", LinearLayout.class);
    // Seven required checkboxes are bound as fields only. No listener is attached here, so any
    // reaction to their state is up to the fragment.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cbB1 = Utils.findRequiredViewAsType(source, R.id.cbB1, "field 'cbB1'", CheckBox.class);
    target.cbB2 = Utils.findRequiredViewAsType(source, R.id.cbB2, "field 'cbB2'", CheckBox.class);
    target.cbB3 = Utils.findRequiredViewAsType(source, R.id.cbB3, "field 'cbB3'", CheckBox.class);
    // This description names only the method because the view is not stored in a fragment field.
    // The error message for a missing id says so.
    view = Utils.findRequiredView(source, R.id.lineChart1, "method 'onViewClicked'");
    viewLineChart1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    viewLin1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dc, "method 'onViewClicked'");
    viewDc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck, "method 'onViewClicked'");
    viewCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BWChartFragment target = this.target;
    // Throws IllegalStateException if unbind was already called, because this.target is cleared
    // just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it drop its references to views of a layout that is going
    // away.
    target.linProgress = null;
    target.tvChose = null;
    target.linType1 = null;
    target.linType2 = null;
    target.linType3 = null;
    target.linType4 = null;
    target.linType5 = null;
    target.tv2 = null;
    target.tvBarTitle = null;
    target.tvSd = null;
    target.tvPT1 = null;
    target.progress1 = null;
    target.tvP1 = null;
    target.linP1 = null;
    target.tvPT2 = null;
    target.progress2 = null;
    target.tvP2 = null;
    target.linP2 = null;
    target.tvPT3 = null;
    target.progress3 = null;
    target.tvP3 = null;
    target.linP3 = null;
    target.tvPT4 = null;
    target.progress4 = null;
    target.tvP4 = null;
    target.linP4 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cbB1 = null;
    target.cbB2 = null;
    target.cbB3 = null;

    // Each listener captured the fragment, so clearing them breaks the view-to-fragment
    // references. The stored views are then nulled so this binding holds no views either.
    viewTvChose.setOnClickListener(null);
    viewTvChose = null;
    viewTvSd.setOnClickListener(null);
    viewTvSd = null;
    viewLineChart1.setOnClickListener(null);
    viewLineChart1 = null;
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
    viewDc.setOnClickListener(null);
    viewDc = null;
    viewCk.setOnClickListener(null);
    viewCk = null;
  }
}
