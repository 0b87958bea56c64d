/*
 * Connects a JWHsetActivity to its layout. It looks up a title bar, a list and nine text views by
 * resource id and stores them in the activity's fields. It then finds nine row views and sends
 * each of their clicks to the activity's onViewClicked. The constructor needs the activity's
 * layout in place, because every lookup is required. unbind undoes all of this once, and a second
 * call throws.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class JWHsetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  public JWHsetActivity target;

  /**
   * This and the eight row fields below are held only here, not in the activity, so that unbind
   * can reach the rows to detach their click listeners.
   */
  public View linT1;

  public View linC1;

  public View linO1;

  public View linV1;

  public View linCC;

  public View linT2;

  public View linC2;

  public View linO2;

  public View linV2;

  @UiThread
  public JWHsetActivity_ViewBinding(JWHsetActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found;
    // call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JWHsetActivity_ViewBinding(final JWHsetActivity target, View source) {
    this.target = target;

    // Reused for each of the nine rows in turn, each holding its listener.
    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view is not of the given class, instead of leaving the field null.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_T1, "field 'tvT1'", TextView.class);
    target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tv_C1, "field 'tvC1'", TextView.class);
    target.tvO1 = Utils.findRequiredViewAsType(source, R.id.tv_O1, "field 'tvO1'", TextView.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_V1, "field 'tvV1'", TextView.class);
    target.tvCC = Utils.findRequiredViewAsType(source, R.id.tv_CC, "field 'tvCC'", TextView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_T2, "field 'tvT2'", TextView.class);
    target.tvC2 = Utils.findRequiredViewAsType(source, R.id.tv_C2, "field 'tvC2'", TextView.class);
    target.tvO2 = Utils.findRequiredViewAsType(source, R.id.tv_O2, "field 'tvO2'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_V2, "field 'tvV2'", TextView.class);
    // The message names the method, since this row feeds a click handler rather than an activity
    // field.
    view = Utils.findRequiredView(source, R.id.lin_T1, "method 'onViewClicked'");
    linT1 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row shares this one handler, which receives the clicked view so it can tell the
        // nine rows apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C1, "method 'onViewClicked'");
    linC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_O1, "method 'onViewClicked'");
    linO1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_V1, "method 'onViewClicked'");
    linV1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_CC, "method 'onViewClicked'");
    linCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_T2, "method 'onViewClicked'");
    linT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C2, "method 'onViewClicked'");
    linC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_O2, "method 'onViewClicked'");
    linO2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_V2, "method 'onViewClicked'");
    linV2 = view;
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
    // The local copy lets the field be cleared before the work below, so a repeated call fails at
    // the null check instead of clearing twice.
    JWHsetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it holding views after unbinding; the activity then
    // sees null for each.
    target.tableBar = null;
    target.recyclerView = null;
    target.tvT1 = null;
    target.tvC1 = null;
    target.tvO1 = null;
    target.tvV1 = null;
    target.tvCC = null;
    target.tvT2 = null;
    target.tvC2 = null;
    target.tvO2 = null;
    target.tvV2 = null;

    // Each listener is removed before the reference is dropped, so the row no longer keeps the
    // anonymous listener, and through it the activity, reachable.
    linT1.setOnClickListener(null);
    linT1 = null;
    linC1.setOnClickListener(null);
    linC1 = null;
    linO1.setOnClickListener(null);
    linO1 = null;
    linV1.setOnClickListener(null);
    linV1 = null;
    linCC.setOnClickListener(null);
    linCC = null;
    linT2.setOnClickListener(null);
    linT2 = null;
    linC2.setOnClickListener(null);
    linC2 = null;
    linO2.setOnClickListener(null);
    linO2 = null;
    linV2.setOnClickListener(null);
    linV2 = null;
  }
}
