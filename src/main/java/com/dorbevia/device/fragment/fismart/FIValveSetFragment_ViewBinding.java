/*
 * Connects a FIValveSetFragment to the views of its layout and later releases them. The
 * constructor finds each view by resource id inside source, checks its class, and stores it on the
 * fragment: RecyclerViews, TextViews, ImageViews, CheckBoxes, LinearLayouts, a Button and a
 * MultiStateView. Nine views (lin_lx, lin_fm, lin_zdsz_c, lin_zdll_c, lin_fqygl_c, lin_cgq_c,
 * lin_gjsz_c, btn, lin_fmz) get click listeners that all forward to the fragment's single
 * onViewClicked. Those nine are also kept in this object's own fields, because unbind needs them
 * after it has nulled the fragment's fields. unbind clears every field the constructor set and
 * detaches the nine listeners.
 */
package com.dorbevia.device.fragment.fismart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class FIValveSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a second unbind call then throws.
   */
  public FIValveSetFragment target;

  /**
   * The lin_lx view as a plain View, kept only so unbind can clear its listener. The other *View
   * fields below do the same for their ids.
   */
  public View linLxView;

  public View linFmView;

  public View linZdszCView;

  public View linZdllCView;

  public View linFqyglCView;

  public View linCgqCView;

  public View linGjszCView;

  /**
   * Stored as View, not Button, because unbind only needs setOnClickListener.
   */
  public View btnView;

  public View linFmzView;

  /**
   * Must be called on the main thread. Each lookup throws IllegalStateException, with the field
   * name in the message, if the id is missing from source or the view's class differs from the one
   * requested. A layout edit that breaks a binding therefore fails at construction, not later as a
   * null field.
   */
  @UiThread
  public FIValveSetFragment_ViewBinding(FIValveSetFragment target, View source) {
    this.target = target;

    // Each lookup searches source on its own, so the order of these statements has no effect on
    // which view lands in which field.
    target.rvZd = Utils.findRequiredViewAsType(source, R.id.rv_zd, "field 'rvZd'", RecyclerView.class);
    target.rvLl = Utils.findRequiredViewAsType(source, R.id.rv_ll, "field 'rvLl'", RecyclerView.class);
    target.rvQy = Utils.findRequiredViewAsType(source, R.id.rv_qy, "field 'rvQy'", RecyclerView.class);
    target.rvCgq = Utils.findRequiredViewAsType(source, R.id.rv_cgq, "field 'rvCgq'", RecyclerView.class);
    target.rvCgq2 = Utils.findRequiredViewAsType(source, R.id.rv_cgq2, "field 'rvCgq2'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    // Found as a plain View, then cast for the fragment's field, so the same object serves both
    // the fragment and unbind.
    linLxView = Utils.findRequiredView(source, R.id.lin_lx, "field 'linLx' and method 'onViewClicked'");
    target.linLx = Utils.castView(linLxView, R.id.lin_lx, "field 'linLx'", LinearLayout.class);
    // Rapid repeat clicks are dropped by the debouncing listener. The listener captures the target
    // parameter rather than this.target, so it keeps reaching the fragment until unbind removes
    // it.
    linLxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view routes to this one method with the clicked view, so the fragment
        // distinguishes the nine sources by view id.
        target.onViewClicked(view);
      }
    });
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tvFm'", TextView.class);
    linFmView = Utils.findRequiredView(source, R.id.lin_fm, "field 'linFm' and method 'onViewClicked'");
    target.linFm = Utils.castView(linFmView, R.id.lin_fm, "field 'linFm'", LinearLayout.class);
    linFmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // For zdsz, zdll, fqygl and cgq, three views are bound side by side: an ImageView, a clickable
    // lin_*_c container and a non-clickable lin_* container. Only the _c container gets a
    // listener.
    target.ivZdsz = Utils.findRequiredViewAsType(source, R.id.iv_zdsz, "field 'ivZdsz'", ImageView.class);
    linZdszCView = Utils.findRequiredView(source, R.id.lin_zdsz_c, "field 'linZdszC' and method 'onViewClicked'");
    target.linZdszC = Utils.castView(linZdszCView, R.id.lin_zdsz_c, "field 'linZdszC'", LinearLayout.class);
    linZdszCView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.linZdsz = Utils.findRequiredViewAsType(source, R.id.lin_zdsz, "field 'linZdsz'", LinearLayout.class);
    target.ivZdll = Utils.findRequiredViewAsType(source, R.id.iv_zdll, "field 'ivZdll'", ImageView.class);
    linZdllCView = Utils.findRequiredView(source, R.id.lin_zdll_c, "field 'linZdllC' and method 'onViewClicked'");
    target.linZdllC = Utils.castView(linZdllCView, R.id.lin_zdll_c, "field 'linZdllC'", LinearLayout.class);
    linZdllCView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.linZdll = Utils.findRequiredViewAsType(source, R.id.lin_zdll, "field 'linZdll'", LinearLayout.class);
    target.ivFqygl = Utils.findRequiredViewAsType(source, R.id.iv_fqygl, "field 'ivFqygl'", ImageView.class);
    linFqyglCView = Utils.findRequiredView(source, R.id.lin_fqygl_c, "field 'linFqyglC' and method 'onViewClicked'");
    target.linFqyglC = Utils.castView(linFqyglCView, R.id.lin_fqygl_c, "field 'linFqyglC'", LinearLayout.class);
    linFqyglCView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.linFqygl = Utils.findRequiredViewAsType(source, R.id.lin_fqygl, "field 'linFqygl'", LinearLayout.class);
    target.ivCgq = Utils.findRequiredViewAsType(source, R.id.iv_cgq, "field 'ivCgq'", ImageView.class);
    linCgqCView = Utils.findRequiredView(source, R.id.lin_cgq_c, "field 'linCgqC' and method 'onViewClicked'");
    target.linCgqC = Utils.castView(linCgqCView, R.id.lin_cgq_c, "field 'linCgqC'", LinearLayout.class);
    linCgqCView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.linCgq = Utils.findRequiredViewAsType(source, R.id.lin_cgq, "field 'linCgq'", LinearLayout.class);
    target.ivGjsz = Utils.findRequiredViewAsType(source, R.id.iv_gjsz, "field 'ivGjsz'", ImageView.class);
    target.linGjsz = Utils.findRequiredViewAsType(source, R.id.lin_gjsz, "field 'linGjsz'", LinearLayout.class);
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    target.cbTr = Utils.findRequiredViewAsType(source, R.id.cb_tr, "field 'cbTr'", CheckBox.class);
    target.cbGz = Utils.findRequiredViewAsType(source, R.id.cb_gz, "field 'cbGz'", CheckBox.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    // Bound after lin1 to lin4 but handled the same way as the other clickable containers. The
    // position in this sequence does not matter.
    linGjszCView = Utils.findRequiredView(source, R.id.lin_gjsz_c, "field 'linGjszC' and method 'onViewClicked'");
    target.linGjszC = Utils.castView(linGjszCView, R.id.lin_gjsz_c, "field 'linGjszC'", LinearLayout.class);
    linGjszCView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    btnView = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView checks for Button here, so a different widget under the btn id throws instead of
    // being stored.
    target.btn = Utils.castView(btnView, R.id.btn, "field 'btn'", Button.class);
    btnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivFmz = Utils.findRequiredViewAsType(source, R.id.iv_fmz, "field 'ivFmz'", ImageView.class);
    linFmzView = Utils.findRequiredView(source, R.id.lin_fmz, "field 'linFmz' and method 'onViewClicked'");
    target.linFmz = Utils.castView(linFmzView, R.id.lin_fmz, "field 'linFmz'", LinearLayout.class);
    linFmzView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The id rv_fmzC is mixed case and must match the layout exactly, or the lookup throws.
    target.rvFmzC = Utils.findRequiredViewAsType(source, R.id.rv_fmzC, "field 'rvFmzC'", RecyclerView.class);
    target.linFmzC = Utils.findRequiredViewAsType(source, R.id.lin_fmzC, "field 'linFmzC'", LinearLayout.class);
    target.linMainFmz = Utils.findRequiredViewAsType(source, R.id.lin_main_fmz, "field 'linMainFmz'", LinearLayout.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.cbYs = Utils.findRequiredViewAsType(source, R.id.cb_ys, "field 'cbYs'", CheckBox.class);
  }

  /**
   * Subclasses that override this must call it. It is not idempotent: after the first call target
   * is null and the check below throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FIValveSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer references views from
    // the discarded layout.
    target.rvZd = null;
    target.rvLl = null;
    target.rvQy = null;
    target.rvCgq = null;
    target.rvCgq2 = null;
    target.multiStateView = null;
    target.tvLx = null;
    target.linLx = null;
    target.tvFm = null;
    target.linFm = null;
    target.ivZdsz = null;
    target.linZdszC = null;
    target.linZdsz = null;
    target.ivZdll = null;
    target.linZdllC = null;
    target.linZdll = null;
    target.ivFqygl = null;
    target.linFqyglC = null;
    target.linFqygl = null;
    target.ivCgq = null;
    target.linCgqC = null;
    target.linCgq = null;
    target.ivGjsz = null;
    target.linGjsz = null;
    target.cbSb = null;
    target.cbTr = null;
    target.cbGz = null;
    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin4 = null;
    target.linGjszC = null;
    target.lin5 = null;
    target.btn = null;
    target.ivFmz = null;
    target.linFmz = null;
    target.rvFmzC = null;
    target.linFmzC = null;
    target.linMainFmz = null;
    target.tvYs = null;
    target.cbYs = null;

    // Each of the nine listeners is removed before its view field is dropped. A captured reference
    // to the fragment would otherwise stay reachable from the view.
    linLxView.setOnClickListener(null);
    linLxView = null;
    linFmView.setOnClickListener(null);
    linFmView = null;
    linZdszCView.setOnClickListener(null);
    linZdszCView = null;
    linZdllCView.setOnClickListener(null);
    linZdllCView = null;
    linFqyglCView.setOnClickListener(null);
    linFqyglCView = null;
    linCgqCView.setOnClickListener(null);
    linCgqCView = null;
    linGjszCView.setOnClickListener(null);
    linGjszCView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    linFmzView.setOnClickListener(null);
    linFmzView = null;
  }
}
