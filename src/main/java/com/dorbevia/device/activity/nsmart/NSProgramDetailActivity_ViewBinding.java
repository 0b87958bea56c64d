/*
 * Binds the NSProgramDetailActivity layout to the activity. The constructor looks up each required
 * view under a root view and stores it in the activity's field. For 23 clickable views it also
 * attaches a debouncing click listener that passes the clicked view to the one shared
 * activity.onViewClicked(View) handler. The binding keeps its own references to those 23 views so
 * that unbind() can detach their listeners later. unbind() then clears every activity field and
 * listener, and it works only once per binding.
 */
package com.dorbevia.device.activity.nsmart;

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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the activity's view
 * references and click listeners by calling unbind().
 */
public class NSProgramDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); a null value here marks the binding as already
   * cleared.
   */
  public NSProgramDetailActivity activity;

  /**
   * Each View field holds a view that got a click listener, so unbind() can later pass null to its
   * setOnClickListener; most of these views are also stored in the activity field of the matching
   * name.
   */
  public View lin1View;

  public View lin2View;

  public View lin3View;

  public View lin4View;

  public View lin5View;

  public View lin6View;

  public View linJcView;

  public View linSjView;

  public View lin9View;

  public View lin10View;

  public View linRqView;

  public View lin11View;

  public View lin12View;

  public View lin13View;

  public View lin14View;

  public View lin15View;

  public View lin16View;

  public View linGjView;

  public View lin3BView;

  /**
   * The four close views (lin_jc_c, lin_sj_c, lin_rq_c, lin_gj_c) have no activity field, so these
   * references are the only way unbind() can reach them to remove their listeners.
   */
  public View linJcCloseView;

  public View linSjCloseView;

  public View linRqCloseView;

  public View linGjCloseView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the layout must already be inflated into the window, or the first required lookup
   * throws.
   */
  @UiThread
  public NSProgramDetailActivity_ViewBinding(NSProgramDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binding runs statement by statement and stops at the first failure. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when an id is missing from source, and the
   * message uses the quoted description, for example "field 'tv1'". castView throws when the view
   * is not of the requested class. Views bound before the failure stay assigned on the activity.
   */
  @UiThread
  public NSProgramDetailActivity_ViewBinding(final NSProgramDetailActivity activity, View source) {
    this.activity = activity;

    // A plain field binding like this one only assigns the view; it gets no listener and no entry
    // among the binding's own View fields.
    activity.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Reused for every clickable view, always in the same order: fetch it once with
    // findRequiredView, cast it into the activity field, store it in the binding's field, then
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    activity.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1View = view;
    // DebouncingOnClickListener filters rapid repeated clicks and calls doClick only for those it
    // lets through. The listener captures the final activity parameter, so it keeps a reference to
    // the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler, so the view argument is the only thing that
        // tells onViewClicked which of the 23 views was tapped.
        activity.onViewClicked(p0);
      }
    });
    activity.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    activity.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    activity.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    activity.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    activity.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onViewClicked'");
    activity.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // linJc has no tv field bound next to it, unlike lin1 through lin6; like linSj, linRq and
    // linGj, it has a matching _c view bound at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.lin_jc, "field 'linJc' and method 'onViewClicked'");
    activity.linJc = Utils.castView(view, R.id.lin_jc, "field 'linJc'", LinearLayout.class);
    linJcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Only assigned here; any layout manager or adapter for it is left to the activity.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_sj, "field 'linSj' and method 'onViewClicked'");
    activity.linSj = Utils.castView(view, R.id.lin_sj, "field 'linSj'", LinearLayout.class);
    linSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onViewClicked'");
    activity.lin9 = Utils.castView(view, R.id.lin9, "field 'lin9'", LinearLayout.class);
    lin9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin10, "field 'lin10' and method 'onViewClicked'");
    activity.lin10 = Utils.castView(view, R.id.lin10, "field 'lin10'", LinearLayout.class);
    lin10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rq, "field 'linRq' and method 'onViewClicked'");
    activity.linRq = Utils.castView(view, R.id.lin_rq, "field 'linRq'", LinearLayout.class);
    linRqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onViewClicked'");
    activity.lin11 = Utils.castView(view, R.id.lin11, "field 'lin11'", LinearLayout.class);
    lin11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin12, "field 'lin12' and method 'onViewClicked'");
    activity.lin12 = Utils.castView(view, R.id.lin12, "field 'lin12'", LinearLayout.class);
    lin12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin13, "field 'lin13' and method 'onViewClicked'");
    activity.lin13 = Utils.castView(view, R.id.lin13, "field 'lin13'", LinearLayout.class);
    lin13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin14, "field 'lin14' and method 'onViewClicked'");
    activity.lin14 = Utils.castView(view, R.id.lin14, "field 'lin14'", LinearLayout.class);
    lin14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin15, "field 'lin15' and method 'onViewClicked'");
    activity.lin15 = Utils.castView(view, R.id.lin15, "field 'lin15'", LinearLayout.class);
    lin15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin16, "field 'lin16' and method 'onViewClicked'");
    activity.lin16 = Utils.castView(view, R.id.lin16, "field 'lin16'", LinearLayout.class);
    lin16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // lin16B is bound as a plain field with no listener, unlike lin16, so it is not among the
    // binding's View fields and unbind() only nulls it.
    activity.tv16B = Utils.findRequiredViewAsType(source, R.id.tv16B, "field 'tv16B'", TextView.class);
    activity.lin16B = Utils.findRequiredViewAsType(source, R.id.lin16B, "field 'lin16B'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_gj, "field 'linGj' and method 'onViewClicked'");
    activity.linGj = Utils.castView(view, R.id.lin_gj, "field 'linGj'", LinearLayout.class);
    linGjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The four image views and linTime are plain field lookups with no listener.
    activity.ivJc = Utils.findRequiredViewAsType(source, R.id.iv_jc, "field 'ivJc'", ImageView.class);
    activity.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    activity.ivRq = Utils.findRequiredViewAsType(source, R.id.iv_rq, "field 'ivRq'", ImageView.class);
    activity.ivGj = Utils.findRequiredViewAsType(source, R.id.iv_gj, "field 'ivGj'", ImageView.class);
    activity.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    // Lookups run in the order of these statements, so moving lin3B or tv3B changes which view is
    // reported first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.lin3B, "field 'lin3B' and method 'onViewClicked'");
    activity.lin3B = Utils.castView(view, R.id.lin3B, "field 'lin3B'", LinearLayout.class);
    lin3BView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv3B = Utils.findRequiredViewAsType(source, R.id.tv3B, "field 'tv3B'", TextView.class);
    // The close views are requested with only a method description because no activity field
    // receives them; a missing lin_jc_c still throws, and the message names 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.lin_jc_c, "method 'onViewClicked'");
    linJcCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sj_c, "method 'onViewClicked'");
    linSjCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rq_c, "method 'onViewClicked'");
    linRqCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gj_c, "method 'onViewClicked'");
    linGjCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the activity into a local and nulling this.activity right after the check makes a
    // second unbind() call fail at the null check instead of clearing again.
    NSProgramDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the activity's view fields drops its references to the view hierarchy; after this,
    // any use of these fields in the activity reads null.
    activity.tv1 = null;
    activity.lin1 = null;
    activity.tv2 = null;
    activity.lin2 = null;
    activity.tv3 = null;
    activity.lin3 = null;
    activity.tv4 = null;
    activity.lin4 = null;
    activity.tv5 = null;
    activity.lin5 = null;
    activity.tv6 = null;
    activity.lin6 = null;
    activity.linJc = null;
    activity.recyclerView = null;
    activity.linSj = null;
    activity.tv9 = null;
    activity.lin9 = null;
    activity.tv10 = null;
    activity.lin10 = null;
    activity.linRq = null;
    activity.tv11 = null;
    activity.lin11 = null;
    activity.tv12 = null;
    activity.lin12 = null;
    activity.tv13 = null;
    activity.lin13 = null;
    activity.tv14 = null;
    activity.lin14 = null;
    activity.tv15 = null;
    activity.lin15 = null;
    activity.tv16 = null;
    activity.lin16 = null;
    activity.tv16B = null;
    activity.lin16B = null;
    activity.linGj = null;
    activity.ivJc = null;
    activity.ivSj = null;
    activity.ivRq = null;
    activity.ivGj = null;
    activity.linTime = null;
    activity.lin3B = null;
    activity.tv3B = null;

    // Each listener is removed before its reference is dropped because the anonymous listeners
    // hold the activity; otherwise a view that outlives the binding would keep the activity
    // reachable and still forward clicks to onViewClicked.
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    lin5View.setOnClickListener(null);
    lin5View = null;
    lin6View.setOnClickListener(null);
    lin6View = null;
    linJcView.setOnClickListener(null);
    linJcView = null;
    linSjView.setOnClickListener(null);
    linSjView = null;
    lin9View.setOnClickListener(null);
    lin9View = null;
    lin10View.setOnClickListener(null);
    lin10View = null;
    linRqView.setOnClickListener(null);
    linRqView = null;
    lin11View.setOnClickListener(null);
    lin11View = null;
    lin12View.setOnClickListener(null);
    lin12View = null;
    lin13View.setOnClickListener(null);
    lin13View = null;
    lin14View.setOnClickListener(null);
    lin14View = null;
    lin15View.setOnClickListener(null);
    lin15View = null;
    lin16View.setOnClickListener(null);
    lin16View = null;
    linGjView.setOnClickListener(null);
    linGjView = null;
    lin3BView.setOnClickListener(null);
    lin3BView = null;
    // The close views are detached too, even though the activity never held them.
    linJcCloseView.setOnClickListener(null);
    linJcCloseView = null;
    linSjCloseView.setOnClickListener(null);
    linSjCloseView = null;
    linRqCloseView.setOnClickListener(null);
    linRqCloseView = null;
    linGjCloseView.setOnClickListener(null);
    linGjCloseView = null;
  }
}
