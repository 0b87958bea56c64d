/*
 * Binds MapFragment's layout views to its fields and routes taps on twelve of them to the
 * fragment's onViewClicked. The constructor looks up each view in the given root by resource id,
 * casts it to the field's declared type and stores it on the fragment. For every clickable view it
 * also attaches a debouncing listener and keeps the view in a field of this binding. unbind()
 * later nulls the fragment's fields and detaches those listeners, and it may run only once per
 * binding.
 */
package com.dorbevia.device.fragment.base.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * Holds only what unbind() needs: the bound fragment, and the twelve clickable views whose
 * listeners must be removed. The fragment's non-clickable views need no entry here because
 * clearing the fragment's field is enough to release them.
 */
public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  public MapFragment fragment;

  public View linStopView;

  public View linManualView;

  public View linOtherView;

  /**
   * Holds the view bound to fragment.iv_devices; unlike its siblings, its name does not follow the
   * field it tracks.
   */
  public View devicesIconView;

  public View linProgramView;

  public View linProgramCView;

  public View linZdView;

  public View linCxView;

  public View linJlView;

  public View linMenuView;

  public View linLocationView;

  public View linProgramC2View;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. Lookups happen in
   * order, so if a required id is missing or has the wrong type the exception stops construction
   * part way, leaving earlier fields assigned and earlier listeners attached.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // is another class, so every field assigned this way is non-null once the constructor returns.
    fragment.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    fragment.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    // Reused as a scratch holder for each clickable view, which is needed both for the cast field
    // and for setting the listener.
    View view;
    // The description names both the field and the click method so a lookup failure reports which
    // binding caused it.
    view = Utils.findRequiredView(source, R.id.lin_stop, "field 'linStop' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of looking it up again, so the
    // same instance feeds the field, the tracking field and the listener.
    fragment.linStop = Utils.castView(view, R.id.lin_stop, "field 'linStop'", LinearLayout.class);
    linStopView = view;
    // Each anonymous listener captures the fragment, which is why unbind() must remove it. The
    // debouncing base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same method and passes the tapped view, so
        // onViewClicked has to tell the callers apart from v.
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    fragment.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    linManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_other, "field 'linOther' and method 'onViewClicked'");
    fragment.linOther = Utils.castView(view, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    linOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    // The XML id and the fragment field both use iv_devices, while the tracking field below is
    // devicesIconView; keep all three in step when renaming.
    view = Utils.findRequiredView(source, R.id.iv_devices, "field 'iv_devices' and method 'onViewClicked'");
    fragment.iv_devices = Utils.castView(view, R.id.iv_devices, "field 'iv_devices'", ImageView.class);
    devicesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // These displays are bound without listeners, so they are only assigned here and only nulled
    // in unbind().
    fragment.tvProgramRun = Utils.findRequiredViewAsType(source, R.id.tv_program_run, "field 'tvProgramRun'", TextView.class);
    fragment.tvTi = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tvTi'", TextView.class);
    fragment.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    fragment.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    fragment.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    fragment.lin_tip = Utils.findRequiredViewAsType(source, R.id.lin_tip, "field 'lin_tip'", LinearLayout.class);
    fragment.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    fragment.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    fragment.linTop3 = Utils.findRequiredViewAsType(source, R.id.lin_top3, "field 'linTop3'", LinearLayout.class);
    fragment.linTop1 = Utils.findRequiredViewAsType(source, R.id.lin_top1, "field 'linTop1'", LinearLayout.class);
    fragment.recyclerViewS = Utils.findRequiredViewAsType(source, R.id.recyclerView_s, "field 'recyclerViewS'", RecyclerView.class);
    fragment.linTop2 = Utils.findRequiredViewAsType(source, R.id.lin_top2, "field 'linTop2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_program, "field 'linProgram' and method 'onViewClicked'");
    fragment.linProgram = Utils.castView(view, R.id.lin_program, "field 'linProgram'", LinearLayout.class);
    linProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_program_c, "field 'linProgramC' and method 'onViewClicked'");
    fragment.linProgramC = Utils.castView(view, R.id.lin_program_c, "field 'linProgramC'", LinearLayout.class);
    linProgramCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zd, "field 'linZd' and method 'onViewClicked'");
    fragment.linZd = Utils.castView(view, R.id.lin_zd, "field 'linZd'", LinearLayout.class);
    linZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onViewClicked'");
    fragment.linCx = Utils.castView(view, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
    linCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jl, "field 'linJl' and method 'onViewClicked'");
    fragment.linJl = Utils.castView(view, R.id.lin_jl, "field 'linJl'", LinearLayout.class);
    linJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_menu, "field 'linMenu' and method 'onViewClicked'");
    fragment.linMenu = Utils.castView(view, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    linMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Plain display fields again; none of them gets a tracking field in this class.
    fragment.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    fragment.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    fragment.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    fragment.tvFx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tvFx'", TextView.class);
    fragment.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
    fragment.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    fragment.tvJy = Utils.findRequiredViewAsType(source, R.id.tv_jy, "field 'tvJy'", TextView.class);
    fragment.lin_type = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'lin_type'", LinearLayout.class);
    fragment.lin_tl = Utils.findRequiredViewAsType(source, R.id.lin_tl, "field 'lin_tl'", LinearLayout.class);
    fragment.lin_control = Utils.findRequiredViewAsType(source, R.id.lin_control, "field 'lin_control'", LinearLayout.class);
    fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    fragment.card_tip = Utils.findRequiredViewAsType(source, R.id.card_tip, "field 'card_tip'", CardView.class);
    fragment.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    fragment.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    fragment.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    fragment.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The location row is clickable, while its icon and label above are bound without listeners,
    // so a tap on them is handled only if it reaches the row.
    view = Utils.findRequiredView(source, R.id.lin_location, "field 'linLocation' and method 'onViewClicked'");
    fragment.linLocation = Utils.castView(view, R.id.lin_location, "field 'linLocation'", LinearLayout.class);
    linLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.card_zp = Utils.findRequiredViewAsType(source, R.id.card_zp, "field 'card_zp'", CardView.class);
    fragment.card_other = Utils.findRequiredViewAsType(source, R.id.card_other, "field 'card_other'", CardView.class);
    fragment.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
    fragment.linMap = Utils.findRequiredViewAsType(source, R.id.lin_map, "field 'linMap'", LinearLayout.class);
    // Last clickable view; adding another needs a tracking field, a listener here and a matching
    // removal in unbind().
    view = Utils.findRequiredView(source, R.id.lin_program_c2, "field 'linProgramC2' and method 'onViewClicked'");
    fragment.linProgramC2 = Utils.castView(view, R.id.lin_program_c2, "field 'linProgramC2'", LinearLayout.class);
    linProgramC2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the method can clear this.fragment first and still use the
    // fragment below.
    MapFragment fragment = this.fragment;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest of the work, so a reentrant or repeated call hits the exception
    // above.
    this.fragment = null;

    // Nulling every bound field keeps the fragment from holding views after its layout is gone;
    // any later access to these fields will see null.
    fragment.map = null;
    fragment.ivStop = null;
    fragment.linStop = null;
    fragment.linManual = null;
    fragment.ivOther = null;
    fragment.linOther = null;
    fragment.rvDevice = null;
    fragment.iv_devices = null;
    fragment.tvProgramRun = null;
    fragment.tvTi = null;
    fragment.ivState = null;
    fragment.tvState = null;
    fragment.tvTips = null;
    fragment.lin_tip = null;
    fragment.tvTime = null;
    fragment.progress = null;
    fragment.linTop3 = null;
    fragment.linTop1 = null;
    fragment.recyclerViewS = null;
    fragment.linTop2 = null;
    fragment.linProgram = null;
    fragment.linProgramC = null;
    fragment.linZd = null;
    fragment.linCx = null;
    fragment.linJl = null;
    fragment.linMenu = null;
    fragment.tvStop = null;
    fragment.tvWd = null;
    fragment.tvGz = null;
    fragment.tvFx = null;
    fragment.tvSd = null;
    fragment.tvFs = null;
    fragment.tvJy = null;
    fragment.lin_type = null;
    fragment.lin_tl = null;
    fragment.lin_control = null;
    fragment.multiStateView = null;
    fragment.card_tip = null;
    fragment.tv_tip = null;
    fragment.iv_tip = null;
    fragment.ivLocation = null;
    fragment.tvLocation = null;
    fragment.linLocation = null;
    fragment.card_zp = null;
    fragment.card_other = null;
    fragment.rv_other = null;
    fragment.linMap = null;
    fragment.linProgramC2 = null;

    // Detaching each listener breaks the link from the view to the anonymous listener, and through
    // it to the fragment. These fields are never null here, because a completed constructor set
    // all twelve.
    linStopView.setOnClickListener(null);
    linStopView = null;
    linManualView.setOnClickListener(null);
    linManualView = null;
    linOtherView.setOnClickListener(null);
    linOtherView = null;
    // Matches fragment.iv_devices, which was nulled above under its own name.
    devicesIconView.setOnClickListener(null);
    devicesIconView = null;
    linProgramView.setOnClickListener(null);
    linProgramView = null;
    linProgramCView.setOnClickListener(null);
    linProgramCView = null;
    linZdView.setOnClickListener(null);
    linZdView = null;
    linCxView.setOnClickListener(null);
    linCxView = null;
    linJlView.setOnClickListener(null);
    linJlView = null;
    linMenuView.setOnClickListener(null);
    linMenuView = null;
    linLocationView.setOnClickListener(null);
    linLocationView = null;
    // The binding keeps no view references once this returns, so it cannot be used again.
    linProgramC2View.setOnClickListener(null);
    linProgramC2View = null;
  }
}
