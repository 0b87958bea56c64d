/*
 * Binds AlarmSetFragment's view fields to the views in its layout and sends their clicks to
 * onViewClicked. The constructor finds each view by id in source and casts it to the field's type.
 * It stores each clickable view in one of the viewNNNN fields and attaches a
 * DebouncingOnClickListener to it. unbind undoes all of this in one call, clearing the fragment's
 * fields and every listener so that neither side keeps the other's views.
 */
package com.dorbevia.device.fragment.base.hk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class AlarmSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AlarmSetFragment target;

  /**
   * Each of the sixteen viewNNNN fields holds one clickable view so that unbind can remove its
   * listener; btn_save is kept only in view2260 because the fragment has no field for it.
   */
  private View view3099;

  private View view3124;

  private View view2843;

  private View view3740;

  private View view3793;

  private View view4049;

  private View view3741;

  private View view3794;

  private View view4050;

  private View view3742;

  private View view3795;

  private View view4051;

  private View view3743;

  private View view3796;

  private View view4052;

  private View view2260;

  /**
   * Must run on the main thread. source is the root view searched for every id, and each required
   * lookup throws if its id is absent, using the quoted description to name the field or method in
   * the error.
   */
  @UiThread
  public AlarmSetFragment_ViewBinding(final AlarmSetFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one local serves the lookup, the cast and the listener
    // setup.
    View view;
    // Label-only views use findRequiredViewAsType, which finds and casts in one step and attaches
    // no listener.
    target.tvTxgzbj = Utils.findRequiredViewAsType(source, R.id.tv_txgzbj, "field 'tvTxgzbj'", TextView.class);
    // Clickable views are found first as a plain View and then cast for the field, so the same
    // object can be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_txgzbj, "field 'linTxgzbj' and method 'onViewClicked'");
    target.linTxgzbj = Utils.castView(view, R.id.lin_txgzbj, "field 'linTxgzbj'", LinearLayout.class);
    view3099 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession and
    // passes the rest to onViewClicked with the clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXwgzbj = Utils.findRequiredViewAsType(source, R.id.tv_xwgzbj, "field 'tvXwgzbj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xwgzbj, "field 'linXwgzbj' and method 'onViewClicked'");
    target.linXwgzbj = Utils.castView(view, R.id.lin_xwgzbj, "field 'linXwgzbj'", LinearLayout.class);
    view3124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCgqgzbj = Utils.findRequiredViewAsType(source, R.id.tv_cgqgzbj, "field 'tvCgqgzbj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cgqgzbj, "field 'linCgqgzbj' and method 'onViewClicked'");
    target.linCgqgzbj = Utils.castView(view, R.id.lin_cgqgzbj, "field 'linCgqgzbj'", LinearLayout.class);
    view2843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each numeric and alarm-type label is itself clickable, so its field and its
    // listener both come from the same lookup.
    view = Utils.findRequiredView(source, R.id.tv_d1, "field 'tvD1' and method 'onViewClicked'");
    target.tvD1 = Utils.castView(view, R.id.tv_d1, "field 'tvD1'", TextView.class);
    view3740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_g1, "field 'tvG1' and method 'onViewClicked'");
    target.tvG1 = Utils.castView(view, R.id.tv_g1, "field 'tvG1'", TextView.class);
    view3793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_v1, "field 'tvV1' and method 'onViewClicked'");
    target.tvV1 = Utils.castView(view, R.id.tv_v1, "field 'tvV1'", TextView.class);
    view4049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d2, "field 'tvD2' and method 'onViewClicked'");
    target.tvD2 = Utils.castView(view, R.id.tv_d2, "field 'tvD2'", TextView.class);
    view3741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_g2, "field 'tvG2' and method 'onViewClicked'");
    target.tvG2 = Utils.castView(view, R.id.tv_g2, "field 'tvG2'", TextView.class);
    view3794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_v2, "field 'tvV2' and method 'onViewClicked'");
    target.tvV2 = Utils.castView(view, R.id.tv_v2, "field 'tvV2'", TextView.class);
    view4050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d3, "field 'tvD3' and method 'onViewClicked'");
    target.tvD3 = Utils.castView(view, R.id.tv_d3, "field 'tvD3'", TextView.class);
    view3742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_g3, "field 'tvG3' and method 'onViewClicked'");
    target.tvG3 = Utils.castView(view, R.id.tv_g3, "field 'tvG3'", TextView.class);
    view3795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_v3, "field 'tvV3' and method 'onViewClicked'");
    target.tvV3 = Utils.castView(view, R.id.tv_v3, "field 'tvV3'", TextView.class);
    view4051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d4, "field 'tvD4' and method 'onViewClicked'");
    target.tvD4 = Utils.castView(view, R.id.tv_d4, "field 'tvD4'", TextView.class);
    view3743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_g4, "field 'tvG4' and method 'onViewClicked'");
    target.tvG4 = Utils.castView(view, R.id.tv_g4, "field 'tvG4'", TextView.class);
    view3796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_v4, "field 'tvV4' and method 'onViewClicked'");
    target.tvV4 = Utils.castView(view, R.id.tv_v4, "field 'tvV4'", TextView.class);
    view4052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is looked up only for its click, and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSetFragment target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding drops its own reference to the fragment first.
    this.target = null;

    // After this, every view field in AlarmSetFragment is null, so fragment code that runs after
    // unbind cannot reach the old views.
    target.tvTxgzbj = null;
    target.linTxgzbj = null;
    target.tvXwgzbj = null;
    target.linXwgzbj = null;
    target.tvCgqgzbj = null;
    target.linCgqgzbj = null;
    target.tvD1 = null;
    target.tvG1 = null;
    target.tvV1 = null;
    target.tvD2 = null;
    target.tvG2 = null;
    target.tvV2 = null;
    target.tvD3 = null;
    target.tvG3 = null;
    target.tvV3 = null;
    target.tvD4 = null;
    target.tvG4 = null;
    target.tvV4 = null;

    // Removing each listener drops the listener's hold on target, and nulling the field drops the
    // view from the binding.
    view3099.setOnClickListener(null);
    view3099 = null;
    view3124.setOnClickListener(null);
    view3124 = null;
    view2843.setOnClickListener(null);
    view2843 = null;
    view3740.setOnClickListener(null);
    view3740 = null;
    view3793.setOnClickListener(null);
    view3793 = null;
    view4049.setOnClickListener(null);
    view4049 = null;
    view3741.setOnClickListener(null);
    view3741 = null;
    view3794.setOnClickListener(null);
    view3794 = null;
    view4050.setOnClickListener(null);
    view4050 = null;
    view3742.setOnClickListener(null);
    view3742 = null;
    view3795.setOnClickListener(null);
    view3795 = null;
    view4051.setOnClickListener(null);
    view4051 = null;
    view3743.setOnClickListener(null);
    view3743 = null;
    view3796.setOnClickListener(null);
    view3796 = null;
    view4052.setOnClickListener(null);
    view4052 = null;
    view2260.setOnClickListener(null);
    view2260 = null;
  }
}
