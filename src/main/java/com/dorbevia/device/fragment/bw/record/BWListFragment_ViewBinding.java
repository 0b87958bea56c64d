/*
 * Binds a BWListFragment to its layout: the constructor finds each required view by id, fills the
 * fragment's fields, and gives lin1, tv_sd, dc and ck debouncing click listeners that all call the
 * fragment's onViewClicked(View). lin1 and tv_sd are also fragment fields, while dc and ck are
 * kept only here. unbind, allowed once, nulls the fragment's fields and then removes the four
 * listeners through views saved in this object. The constructor throws on any missing or mistyped
 * view.
 */
package com.dorbevia.device.fragment.bw.record;

import android.view.View;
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

public class BWListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second call finds it null and throws.
   */
  public BWListFragment target;

  public View viewLin1;

  public View viewTvSd;

  public View viewDc;

  public View viewCk;

  @UiThread
  public BWListFragment_ViewBinding(final BWListFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Looked up as a View and then cast, so one reference fills the lin1 field, receives the
    // listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    viewLin1 = view;
    // The debouncing listener captures the fragment and forwards the clicked view. Any click-bound
    // view stays linked to the fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tvT1, "field 'tvT1'", TextView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tvT2, "field 'tvT2'", TextView.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tvT3, "field 'tvT3'", TextView.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tvT4, "field 'tvT4'", TextView.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tvT5, "field 'tvT5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sd, "field 'tvSd' and method 'onViewClicked'");
    target.tvSd = Utils.castView(view, R.id.tv_sd, "field 'tvSd'", TextView.class);
    viewTvSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // dc and ck are bound for clicks only, so the fragment has no field for them and these binding
    // fields are their only handles.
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
    BWListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.lin1 = null;
    target.tvT1 = null;
    target.tvT2 = null;
    target.tvT3 = null;
    target.tvT4 = null;
    target.tvT5 = null;
    target.tvSd = null;
    target.recyclerView = null;

    // The listeners are removed after the fragment's fields are nulled, so this step relies only
    // on the views saved in the binding.
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
    viewTvSd.setOnClickListener(null);
    viewTvSd = null;
    viewDc.setOnClickListener(null);
    viewDc = null;
    viewCk.setOnClickListener(null);
    viewCk = null;
  }
}
