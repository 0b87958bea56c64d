/*
 * Connects StationFragment's fields to views in its layout and sends taps on ten of those views to
 * the fragment's single onViewClicked(View) handler. The constructor finds each view by id and
 * stores it on the target. For each clickable view it also keeps the plain View in a field of this
 * binder, so unbind can detach the listener later. unbind nulls every target field, then removes
 * each listener and drops the binder's own reference; a second call throws.
 */
package com.dorbevia.device.fragment.zygg;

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

public class StationFragment_ViewBinding implements Unbinder {
  public StationFragment target;

  /**
   * These binder-side references to the ten clickable views are kept apart from the target's
   * fields. unbind nulls the target fields first and still needs these to remove the listeners.
   */
  public View linLxView;

  public View linFmView;

  public View linBzdszCView;

  public View linZdszCView;

  public View linZdllCView;

  public View linFqyglCView;

  public View linCgqCView;

  public View linPumpView;

  public View linGjszCView;

  public View btnView;

  @UiThread
  public StationFragment_ViewBinding(final StationFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: each one is found, cast, stored here and given a listener
    // before the next overwrites it.
    View view;
    target.rvSb = Utils.findRequiredViewAsType(source, R.id.rv_sb, "field 'rvSb'", RecyclerView.class);
    target.rvZd = Utils.findRequiredViewAsType(source, R.id.rv_zd, "field 'rvZd'", RecyclerView.class);
    target.rvLl = Utils.findRequiredViewAsType(source, R.id.rv_ll, "field 'rvLl'", RecyclerView.class);
    target.rvQy = Utils.findRequiredViewAsType(source, R.id.rv_qy, "field 'rvQy'", RecyclerView.class);
    target.rvCgq = Utils.findRequiredViewAsType(source, R.id.rv_cgq, "field 'rvCgq'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    // Lookup and cast are split so the uncast View stays at hand for the listener and the binder
    // field. The message names both the field and the method, because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.lin_lx, "field 'linLx' and method 'onViewClicked'");
    target.linLx = Utils.castView(view, R.id.lin_lx, "field 'linLx'", LinearLayout.class);
    linLxView = view;
    // The debouncing listener filters rapid repeated taps before calling doClick. target is final
    // so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views call the same handler with the tapped view, so telling them
        // apart has to happen inside onViewClicked, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tvFm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_fm, "field 'linFm' and method 'onViewClicked'");
    target.linFm = Utils.castView(view, R.id.lin_fm, "field 'linFm'", LinearLayout.class);
    linFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBzdsz and linBzdsz are bound without listeners; of this group only linBzdszC reacts to
    // taps. The zdsz, zdll, fqygl and cgq groups below repeat this shape.
    target.ivBzdsz = Utils.findRequiredViewAsType(source, R.id.iv_bzdsz, "field 'ivBzdsz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_bzdsz_c, "field 'linBzdszC' and method 'onViewClicked'");
    target.linBzdszC = Utils.castView(view, R.id.lin_bzdsz_c, "field 'linBzdszC'", LinearLayout.class);
    linBzdszCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linBzdsz = Utils.findRequiredViewAsType(source, R.id.lin_bzdsz, "field 'linBzdsz'", LinearLayout.class);
    target.ivZdsz = Utils.findRequiredViewAsType(source, R.id.iv_zdsz, "field 'ivZdsz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdsz_c, "field 'linZdszC' and method 'onViewClicked'");
    target.linZdszC = Utils.castView(view, R.id.lin_zdsz_c, "field 'linZdszC'", LinearLayout.class);
    linZdszCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linZdsz = Utils.findRequiredViewAsType(source, R.id.lin_zdsz, "field 'linZdsz'", LinearLayout.class);
    target.ivZdll = Utils.findRequiredViewAsType(source, R.id.iv_zdll, "field 'ivZdll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdll_c, "field 'linZdllC' and method 'onViewClicked'");
    target.linZdllC = Utils.castView(view, R.id.lin_zdll_c, "field 'linZdllC'", LinearLayout.class);
    linZdllCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linZdll = Utils.findRequiredViewAsType(source, R.id.lin_zdll, "field 'linZdll'", LinearLayout.class);
    target.ivFqygl = Utils.findRequiredViewAsType(source, R.id.iv_fqygl, "field 'ivFqygl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_fqygl_c, "field 'linFqyglC' and method 'onViewClicked'");
    target.linFqyglC = Utils.castView(view, R.id.lin_fqygl_c, "field 'linFqyglC'", LinearLayout.class);
    linFqyglCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linFqygl = Utils.findRequiredViewAsType(source, R.id.lin_fqygl, "field 'linFqygl'", LinearLayout.class);
    target.ivCgq = Utils.findRequiredViewAsType(source, R.id.iv_cgq, "field 'ivCgq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_cgq_c, "field 'linCgqC' and method 'onViewClicked'");
    target.linCgqC = Utils.castView(view, R.id.lin_cgq_c, "field 'linCgqC'", LinearLayout.class);
    linCgqCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linCgq = Utils.findRequiredViewAsType(source, R.id.lin_cgq, "field 'linCgq'", LinearLayout.class);
    // ivGjsz and linGjsz are bound here, but their clickable linGjszC is found further down. Order
    // does not change the result, since every lookup searches source by id. The first missing id
    // throws and leaves the later fields unset.
    target.ivGjsz = Utils.findRequiredViewAsType(source, R.id.iv_gjsz, "field 'ivGjsz'", ImageView.class);
    target.linGjsz = Utils.findRequiredViewAsType(source, R.id.lin_gjsz, "field 'linGjsz'", LinearLayout.class);
    // These three check boxes get no listener here; any reaction to their checked state has to be
    // set up by the fragment itself.
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    target.cbTr = Utils.findRequiredViewAsType(source, R.id.cb_tr, "field 'cbTr'", CheckBox.class);
    target.cbGz = Utils.findRequiredViewAsType(source, R.id.cb_gz, "field 'cbGz'", CheckBox.class);
    target.ivPump = Utils.findRequiredViewAsType(source, R.id.iv_pump, "field 'ivPump'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_pump, "field 'linPump' and method 'onViewClicked'");
    target.linPump = Utils.castView(view, R.id.lin_pump, "field 'linPump'", LinearLayout.class);
    linPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pump list and its two containers are plain bindings; only linPump above takes taps for
    // this section.
    target.rvPump = Utils.findRequiredViewAsType(source, R.id.rv_pump, "field 'rvPump'", RecyclerView.class);
    target.linPumpContent = Utils.findRequiredViewAsType(source, R.id.lin_pump_content, "field 'linPumpContent'", LinearLayout.class);
    target.linPumpParent = Utils.findRequiredViewAsType(source, R.id.lin_pump_parent, "field 'linPumpParent'", LinearLayout.class);
    // The five main-section containers are bound for the fragment to show, hide or fill; none gets
    // a listener here.
    target.linMainSb = Utils.findRequiredViewAsType(source, R.id.lin_main_sb, "field 'linMainSb'", LinearLayout.class);
    target.linMainVale = Utils.findRequiredViewAsType(source, R.id.lin_main_vale, "field 'linMainVale'", LinearLayout.class);
    target.linMainFlow = Utils.findRequiredViewAsType(source, R.id.lin_main_flow, "field 'linMainFlow'", LinearLayout.class);
    target.linMainArea = Utils.findRequiredViewAsType(source, R.id.lin_main_area, "field 'linMainArea'", LinearLayout.class);
    target.linMainSensor = Utils.findRequiredViewAsType(source, R.id.lin_main_sensor, "field 'linMainSensor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_gjsz_c, "field 'linGjszC' and method 'onViewClicked'");
    target.linGjszC = Utils.castView(view, R.id.lin_gjsz_c, "field 'linGjszC'", LinearLayout.class);
    linGjszCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linMainHset = Utils.findRequiredViewAsType(source, R.id.lin_main_hset, "field 'linMainHset'", LinearLayout.class);
    // The button goes through the same shared handler as the nine clickable containers.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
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
    StationFragment target = this.target;
    // A null target means unbind already ran. Throwing here stops the later setOnClickListener
    // calls from running on binder fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared on the binder before its fields, so even if a later step failed, the
    // binder would no longer point at the fragment.
    this.target = null;

    // Nulling the target's view fields lets the fragment drop its hold on the old view tree. Any
    // use of these fields after unbind sees null.
    target.rvSb = null;
    target.rvZd = null;
    target.rvLl = null;
    target.rvQy = null;
    target.rvCgq = null;
    target.multiStateView = null;
    target.tvLx = null;
    target.linLx = null;
    target.tvFm = null;
    target.linFm = null;
    target.ivBzdsz = null;
    target.linBzdszC = null;
    target.linBzdsz = null;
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
    target.ivPump = null;
    target.linPump = null;
    target.rvPump = null;
    target.linPumpContent = null;
    target.linPumpParent = null;
    target.linMainSb = null;
    target.linMainVale = null;
    target.linMainFlow = null;
    target.linMainArea = null;
    target.linMainSensor = null;
    target.linGjszC = null;
    target.linMainHset = null;
    target.btn = null;

    // Removing each listener releases the anonymous object that captured target, so the views no
    // longer lead back to the fragment. Dropping the binder field then releases the view itself.
    linLxView.setOnClickListener(null);
    linLxView = null;
    linFmView.setOnClickListener(null);
    linFmView = null;
    linBzdszCView.setOnClickListener(null);
    linBzdszCView = null;
    linZdszCView.setOnClickListener(null);
    linZdszCView = null;
    linZdllCView.setOnClickListener(null);
    linZdllCView = null;
    linFqyglCView.setOnClickListener(null);
    linFqyglCView = null;
    linCgqCView.setOnClickListener(null);
    linCgqCView = null;
    linPumpView.setOnClickListener(null);
    linPumpView = null;
    linGjszCView.setOnClickListener(null);
    linGjszCView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
