/*
 * Connects QxzFragment to an inflated view tree. The constructor looks up 20 views in source by id
 * and stores each in a target field. For 11 of them it also keeps its own reference and installs a
 * listener that forwards clicks to target.onClick. unbind undoes both steps: it nulls the target's
 * fields, then detaches and drops the listeners. The binding must be built after the layout is
 * inflated and unbound once, before those views are discarded; a second unbind throws.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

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
 * Binds the views of one inflated layout to QxzFragment's fields and wires its click handlers, as
 * its @BindView and @OnClick annotations name them.
 */
public class QxzFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  public QxzFragment target;
  /**
   * Each of these eleven fields keeps a clickable view so unbind can still remove its listener
   * after the target's own field has been nulled.
   */
  public View linA0View;
  public View linA1View;
  public View linA2View;
  public View linA3View;
  public View linB1View;
  public View linB2View;
  public View linB3View;
  public View linB4View;
  public View linB5View;
  public View linC1View;
  public View linD1View;

  @UiThread
  public QxzFragment_ViewBinding(final QxzFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, between its lookup, its cast, its stored copy and
    // its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // A clickable view is first found untyped and then cast, so the same View can be stored both
    // in the target and in linA1View and given a listener.
    view = Utils.findRequiredView(source, R.id.linA1, "field 'linA1' and method 'onClick'");
    target.linA1 = Utils.castView(view, R.id.linA1, "field 'linA1'", LinearLayout.class);
    linA1View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven clickable rows share this one handler, so target.onClick must tell them apart
        // by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linA2, "field 'linA2' and method 'onClick'");
    target.linA2 = Utils.castView(view, R.id.linA2, "field 'linA2'", LinearLayout.class);
    linA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linA3, "field 'linA3' and method 'onClick'");
    target.linA3 = Utils.castView(view, R.id.linA3, "field 'linA3'", LinearLayout.class);
    linA3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three rows are only bound, with no click handler, so unbind has no listener to remove
    // for them.
    target.linA1C = Utils.findRequiredViewAsType(source, R.id.linA1C, "field 'linA1C'", LinearLayout.class);
    target.linA2C = Utils.findRequiredViewAsType(source, R.id.linA2C, "field 'linA2C'", LinearLayout.class);
    target.linA3C = Utils.findRequiredViewAsType(source, R.id.linA3C, "field 'linA3C'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA0, "field 'linA0' and method 'onClick'");
    target.linA0 = Utils.castView(view, R.id.linA0, "field 'linA0'", LinearLayout.class);
    linA0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without any listener; setting up its items is not done here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The B, C and D rows use underscored ids (lin_B1) while their fields do not, so a layout id
    // rename must be matched here.
    view = Utils.findRequiredView(source, R.id.lin_B1, "field 'linB1' and method 'onClick'");
    target.linB1 = Utils.castView(view, R.id.lin_B1, "field 'linB1'", LinearLayout.class);
    linB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B2, "field 'linB2' and method 'onClick'");
    target.linB2 = Utils.castView(view, R.id.lin_B2, "field 'linB2'", LinearLayout.class);
    linB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B3, "field 'linB3' and method 'onClick'");
    target.linB3 = Utils.castView(view, R.id.lin_B3, "field 'linB3'", LinearLayout.class);
    linB3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B4, "field 'linB4' and method 'onClick'");
    target.linB4 = Utils.castView(view, R.id.lin_B4, "field 'linB4'", LinearLayout.class);
    linB4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B5, "field 'linB5' and method 'onClick'");
    target.linB5 = Utils.castView(view, R.id.lin_B5, "field 'linB5'", LinearLayout.class);
    linB5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C1, "field 'linC1' and method 'onClick'");
    target.linC1 = Utils.castView(view, R.id.lin_C1, "field 'linC1'", LinearLayout.class);
    linC1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_D1, "field 'linD1' and method 'onClick'");
    target.linD1 = Utils.castView(view, R.id.lin_D1, "field 'linD1'", LinearLayout.class);
    linD1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fragment's view fields and all click listeners; it must run exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    QxzFragment target = this.target;
    // A second call finds target already null and fails here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails, this binding is marked as cleared.
    this.target = null;

    // Nulling these fields leaves the fragment holding no views once its view is destroyed.
    target.tvTitle = null;
    target.iv1 = null;
    target.linA1 = null;
    target.linA2 = null;
    target.linA3 = null;
    target.linA1C = null;
    target.linA2C = null;
    target.linA3C = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.linA0 = null;
    target.recyclerView = null;
    target.linB1 = null;
    target.linB2 = null;
    target.linB3 = null;
    target.linB4 = null;
    target.linB5 = null;
    target.linC1 = null;
    target.linD1 = null;

    // Each listener refers to target, so it is detached from its view and the view reference is
    // dropped; otherwise the views would keep the fragment reachable.
    linA0View.setOnClickListener(null);
    linA0View = null;
    linA1View.setOnClickListener(null);
    linA1View = null;
    linA2View.setOnClickListener(null);
    linA2View = null;
    linA3View.setOnClickListener(null);
    linA3View = null;
    linB1View.setOnClickListener(null);
    linB1View = null;
    linB2View.setOnClickListener(null);
    linB2View = null;
    linB3View.setOnClickListener(null);
    linB3View = null;
    linB4View.setOnClickListener(null);
    linB4View = null;
    linB5View.setOnClickListener(null);
    linB5View = null;
    linC1View.setOnClickListener(null);
    linC1View = null;
    linD1View.setOnClickListener(null);
    linD1View = null;
  }
}
