/*
 * Attaches MenuFragmentH's alarm icon and eight entry layouts from the inflated layout, storing
 * each in the matching fragment field. Clicks on those eight layouts and on lin_jw are forwarded
 * to onViewClicked through DebouncingOnClickListener. Each clickable view is also kept here so
 * unbind can remove its listener. unbind clears the fragment fields, detaches all nine listeners
 * and throws if called twice.
 */
package com.dorbevia.device.fragment.hsmart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class MenuFragmentH_ViewBinding implements Unbinder {
  public MenuFragmentH target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor.
   */
  public View bjView;

  public View cgsjView;

  public View dnxhView;

  public View kzqpzView;

  public View kzqpzch32View;

  public View kzqpzce16View;

  public View cgqView;

  public View mnlzhqap224View;

  public View jwView;

  @UiThread
  public MenuFragmentH_ViewBinding(final MenuFragmentH target, View source) {
    this.target = target;

    // Reused for each lookup before it is stored in the per-view field.
    View view;
    target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
    target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
    bjView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all such listeners. A click on any
    // bound view is dropped until the main thread re-enables the flag after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgsj, "field 'linCgsj' and method 'onViewClicked'");
    target.linCgsj = Utils.castView(view, R.id.lin_cgsj, "field 'linCgsj'", LinearLayout.class);
    cgsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dnxh, "field 'linDnxh' and method 'onViewClicked'");
    target.linDnxh = Utils.castView(view, R.id.lin_dnxh, "field 'linDnxh'", LinearLayout.class);
    dnxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpz, "field 'linKzqpz' and method 'onViewClicked'");
    target.linKzqpz = Utils.castView(view, R.id.lin_kzqpz, "field 'linKzqpz'", LinearLayout.class);
    kzqpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpzch32, "field 'linKzqpzch32' and method 'onViewClicked'");
    target.linKzqpzch32 = Utils.castView(view, R.id.lin_kzqpzch32, "field 'linKzqpzch32'", LinearLayout.class);
    kzqpzch32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpzce16, "field 'linKzqpzce16' and method 'onViewClicked'");
    target.linKzqpzce16 = Utils.castView(view, R.id.lin_kzqpzce16, "field 'linKzqpzce16'", LinearLayout.class);
    kzqpzce16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgq, "field 'linCgq' and method 'onViewClicked'");
    target.linCgq = Utils.castView(view, R.id.lin_cgq, "field 'linCgq'", LinearLayout.class);
    cgqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224' and method 'onViewClicked'");
    target.linMnlzhqap224 = Utils.castView(view, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224'", LinearLayout.class);
    mnlzhqap224View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for lin_jw; the fragment keeps no field for it, so unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, R.id.lin_jw, "method 'onViewClicked'");
    jwView = view;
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
    MenuFragmentH target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields of an already
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlarm = null;
    target.linBj = null;
    target.linCgsj = null;
    target.linDnxh = null;
    target.linKzqpz = null;
    target.linKzqpzch32 = null;
    target.linKzqpzce16 = null;
    target.linCgq = null;
    target.linMnlzhqap224 = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // the fragment reachable after unbind.
    bjView.setOnClickListener(null);
    bjView = null;
    cgsjView.setOnClickListener(null);
    cgsjView = null;
    dnxhView.setOnClickListener(null);
    dnxhView = null;
    kzqpzView.setOnClickListener(null);
    kzqpzView = null;
    kzqpzch32View.setOnClickListener(null);
    kzqpzch32View = null;
    kzqpzce16View.setOnClickListener(null);
    kzqpzce16View = null;
    cgqView.setOnClickListener(null);
    cgqView = null;
    mnlzhqap224View.setOnClickListener(null);
    mnlzhqap224View = null;
    jwView.setOnClickListener(null);
    jwView = null;
  }
}
