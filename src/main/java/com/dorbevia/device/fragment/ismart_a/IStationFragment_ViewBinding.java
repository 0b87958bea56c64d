/*
 * Binds twenty-three views of IStationFragment's layout to its fields and routes clicks on ten of
 * them to the fragment's single onViewClicked method. The constructor needs the inflated root.
 * Each required lookup throws, naming the field, if an id is absent or the view has the wrong
 * type. The binder keeps its own references to the clickable views because unbind first nulls the
 * fragment's fields and still needs those views afterwards to detach listeners. unbind may run
 * once; a second call throws.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;
import android.widget.Button;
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

public class IStationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the check at the top of unbind relies on that.
   */
  private IStationFragment target;

  /**
   * These private copies of the clickable views are kept apart from the fragment's fields so their
   * listeners can be removed after those fields are cleared.
   */
  private View linSb;

  private View linFm;

  private View linFmz;

  private View btnConform;

  private View tvFlag1;

  private View tvFlag2;

  private View tvFlag3;

  private View tvFlag4;

  private View tvFlag5;

  private View tvFlag6;

  /**
   * Call this on the UI thread after the layout is inflated, since the lookups search source's
   * hierarchy and the listeners attach to live views. If a lookup fails, earlier fields stay
   * assigned and later ones stay null.
   */
  @UiThread
  public IStationFragment_ViewBinding(final IStationFragment target, View source) {
    this.target = target;

    // A scratch holder reused for each clickable view: it is found untyped first so it can be cast
    // into the field and also given a listener.
    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.ivBzdsz = Utils.findRequiredViewAsType(source, R.id.iv_bzdsz, "field 'ivBzdsz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_sb, "field 'linSb' and method 'onViewClicked'");
    target.linSb = Utils.castView(view, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
    linSb = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a post to the main thread. A second tap on any of these ten views before that post
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, so the fragment must tell the source apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need only a typed lookup and no binder copy.
    target.rvSb = Utils.findRequiredViewAsType(source, R.id.rv_sb, "field 'rvSb'", RecyclerView.class);
    target.linBzdsz = Utils.findRequiredViewAsType(source, R.id.lin_bzdsz, "field 'linBzdsz'", LinearLayout.class);
    target.ivZdsz = Utils.findRequiredViewAsType(source, R.id.iv_zdsz, "field 'ivZdsz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_fm, "field 'linFm' and method 'onViewClicked'");
    target.linFm = Utils.castView(view, R.id.lin_fm, "field 'linFm'", LinearLayout.class);
    linFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFm = Utils.findRequiredViewAsType(source, R.id.rv_fm, "field 'rvFm'", RecyclerView.class);
    target.linZdsz = Utils.findRequiredViewAsType(source, R.id.lin_zdsz, "field 'linZdsz'", LinearLayout.class);
    target.ivFqygl = Utils.findRequiredViewAsType(source, R.id.iv_fqygl, "field 'ivFqygl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_fmz, "field 'linFmz' and method 'onViewClicked'");
    target.linFmz = Utils.castView(view, R.id.lin_fmz, "field 'linFmz'", LinearLayout.class);
    linFmz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFmz = Utils.findRequiredViewAsType(source, R.id.rv_fmz, "field 'rvFmz'", RecyclerView.class);
    target.linFqygl = Utils.findRequiredViewAsType(source, R.id.lin_fqygl, "field 'linFqygl'", LinearLayout.class);
    // Same pattern as the lin rows above, but the field type is Button.
    view = Utils.findRequiredView(source, R.id.btn_conform, "field 'btnConform' and method 'onViewClicked'");
    target.btnConform = Utils.castView(view, R.id.btn_conform, "field 'btnConform'", Button.class);
    btnConform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the six flag texts is clickable and goes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvFlag1, "field 'tvFlag1' and method 'onViewClicked'");
    target.tvFlag1 = Utils.castView(view, R.id.tvFlag1, "field 'tvFlag1'", TextView.class);
    tvFlag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlag2, "field 'tvFlag2' and method 'onViewClicked'");
    target.tvFlag2 = Utils.castView(view, R.id.tvFlag2, "field 'tvFlag2'", TextView.class);
    tvFlag2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlag3, "field 'tvFlag3' and method 'onViewClicked'");
    target.tvFlag3 = Utils.castView(view, R.id.tvFlag3, "field 'tvFlag3'", TextView.class);
    tvFlag3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlag4, "field 'tvFlag4' and method 'onViewClicked'");
    target.tvFlag4 = Utils.castView(view, R.id.tvFlag4, "field 'tvFlag4'", TextView.class);
    tvFlag4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlag5, "field 'tvFlag5' and method 'onViewClicked'");
    target.tvFlag5 = Utils.castView(view, R.id.tvFlag5, "field 'tvFlag5'", TextView.class);
    tvFlag5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlag6, "field 'tvFlag6' and method 'onViewClicked'");
    target.tvFlag6 = Utils.castView(view, R.id.tvFlag6, "field 'tvFlag6'", TextView.class);
    tvFlag6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are held only for the fragment's own use; nothing here listens to them.
    target.linMainSb = Utils.findRequiredViewAsType(source, R.id.lin_main_sb, "field 'linMainSb'", LinearLayout.class);
    target.linMainFm = Utils.findRequiredViewAsType(source, R.id.lin_main_fm, "field 'linMainFm'", LinearLayout.class);
    target.linMainFmz = Utils.findRequiredViewAsType(source, R.id.lin_main_fmz, "field 'linMainFmz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's hold on views of a layout being discarded; fragment code that
    // reads these fields later gets null.
    target.multiStateView = null;
    target.ivBzdsz = null;
    target.linSb = null;
    target.rvSb = null;
    target.linBzdsz = null;
    target.ivZdsz = null;
    target.linFm = null;
    target.rvFm = null;
    target.linZdsz = null;
    target.ivFqygl = null;
    target.linFmz = null;
    target.rvFmz = null;
    target.linFqygl = null;
    target.btnConform = null;
    target.tvFlag1 = null;
    target.tvFlag2 = null;
    target.tvFlag3 = null;
    target.tvFlag4 = null;
    target.tvFlag5 = null;
    target.tvFlag6 = null;
    target.linMainSb = null;
    target.linMainFm = null;
    target.linMainFmz = null;

    // Each anonymous listener captures target, so a view that outlives unbind would keep the
    // fragment reachable; removing the listener breaks that link, and nulling the copy then
    // releases the view.
    linSb.setOnClickListener(null);
    linSb = null;
    linFm.setOnClickListener(null);
    linFm = null;
    linFmz.setOnClickListener(null);
    linFmz = null;
    btnConform.setOnClickListener(null);
    btnConform = null;
    tvFlag1.setOnClickListener(null);
    tvFlag1 = null;
    tvFlag2.setOnClickListener(null);
    tvFlag2 = null;
    tvFlag3.setOnClickListener(null);
    tvFlag3 = null;
    tvFlag4.setOnClickListener(null);
    tvFlag4 = null;
    tvFlag5.setOnClickListener(null);
    tvFlag5 = null;
    tvFlag6.setOnClickListener(null);
    tvFlag6 = null;
  }
}
