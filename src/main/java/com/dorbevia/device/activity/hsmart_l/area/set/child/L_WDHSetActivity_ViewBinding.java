/*
 * Binds L_WDHSetActivity's views from a root view into its fields, wires click handling, and
 * releases both in unbind. The one-argument constructor uses the activity window's decor view as
 * the root, and the two-argument constructor does the lookups. Both row containers, linA and linB,
 * forward clicks to the same onViewClicked, which receives the clicked view so it can tell them
 * apart. unbind may run only once.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_WDHSetActivity_ViewBinding implements Unbinder {
  public L_WDHSetActivity target;

  /**
   * Kept so that unbind can detach the click listener from the linA view.
   */
  public View viewLinA;

  public View viewLinB;

  @UiThread
  public L_WDHSetActivity_ViewBinding(L_WDHSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_WDHSetActivity_ViewBinding(final L_WDHSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tv_A1, "field 'tvA1'", TextView.class);
    target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tv_A2, "field 'tvA2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linA, "field 'linA' and method 'onViewClicked'");
    target.linA = Utils.castView(view, R.id.linA, "field 'linA'", LinearLayout.class);
    viewLinA = view;
    // The debouncing listener drops clicks that come in quick succession after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tv_B1, "field 'tvB1'", TextView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tv_B2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB, "field 'linB' and method 'onViewClicked'");
    target.linB = Utils.castView(view, R.id.linB, "field 'linB'", LinearLayout.class);
    viewLinB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    L_WDHSetActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvA1 = null;
    target.tvA2 = null;
    target.linA = null;
    target.tvB1 = null;
    target.tvB2 = null;
    target.linB = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewLinA.setOnClickListener(null);
    viewLinA = null;
    viewLinB.setOnClickListener(null);
    viewLinB = null;
  }
}
