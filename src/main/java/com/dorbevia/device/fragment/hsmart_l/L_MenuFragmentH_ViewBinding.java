/*
 * Connects an L_MenuFragmentH to views in its inflated layout and later tears that connection
 * down. The constructor looks up each required view by id, stores the typed view in the fragment's
 * field, and attaches a debouncing click listener that forwards the clicked view to the fragment's
 * single onViewClicked method, so that method must tell the rows apart by view id. Views that get
 * listeners are also kept in this object's own fields, which unbind needs in order to detach them.
 * unbind may run only once: it clears the fragment's fields, removes the listeners and drops every
 * stored view.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_MenuFragmentH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind recognises that it
   * already ran.
   */
  public L_MenuFragmentH target;

  public View linBjView;

  public View linCgsjView;

  public View linDnxhView;

  public View linKzqpzView;

  public View linKzqpzch32View;

  public View linKzqpzce16View;

  public View linCgqView;

  public View linMnlzhqap224View;

  /**
   * lin_jw has no matching field on the fragment, so this reference is the only way unbind can
   * reach that view to remove its listener.
   */
  public View linJwView;

  @UiThread
  public L_MenuFragmentH_ViewBinding(final L_MenuFragmentH target, View source) {
    this.target = target;

    View view;
    // The alarm image is bound for field access only and gets no click listener; if the id is
    // missing from the layout or the view is not an ImageView, the lookup throws and the quoted
    // description appears in the error message.
    target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    // One lookup serves both the typed field and the listener; the view is cast to LinearLayout
    // for the fragment's field but kept as a plain View in this object's field.
    view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
    target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
    linBjView = view;
    // The listener drops repeated clicks that arrive before it re-enables itself, then hands the
    // view to onViewClicked; the same pattern repeats for every clickable row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgsj, "field 'linCgsj' and method 'onViewClicked'");
    target.linCgsj = Utils.castView(view, R.id.lin_cgsj, "field 'linCgsj'", LinearLayout.class);
    linCgsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dnxh, "field 'linDnxh' and method 'onViewClicked'");
    target.linDnxh = Utils.castView(view, R.id.lin_dnxh, "field 'linDnxh'", LinearLayout.class);
    linDnxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpz, "field 'linKzqpz' and method 'onViewClicked'");
    target.linKzqpz = Utils.castView(view, R.id.lin_kzqpz, "field 'linKzqpz'", LinearLayout.class);
    linKzqpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpzch32, "field 'linKzqpzch32' and method 'onViewClicked'");
    target.linKzqpzch32 = Utils.castView(view, R.id.lin_kzqpzch32, "field 'linKzqpzch32'", LinearLayout.class);
    linKzqpzch32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpzce16, "field 'linKzqpzce16' and method 'onViewClicked'");
    target.linKzqpzce16 = Utils.castView(view, R.id.lin_kzqpzce16, "field 'linKzqpzce16'", LinearLayout.class);
    linKzqpzce16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgq, "field 'linCgq' and method 'onViewClicked'");
    target.linCgq = Utils.castView(view, R.id.lin_cgq, "field 'linCgq'", LinearLayout.class);
    linCgqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224' and method 'onViewClicked'");
    target.linMnlzhqap224 = Utils.castView(view, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224'", LinearLayout.class);
    linMnlzhqap224View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is wired here, which is why the description string names the method and
    // no field.
    view = Utils.findRequiredView(source, R.id.lin_jw, "method 'onViewClicked'");
    linJwView = view;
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
    // Copied to a local before the field is nulled so the fragment's fields can still be cleared
    // below.
    L_MenuFragmentH target = this.target;
    // A second call throws instead of reaching the views that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the fragment holding no references to views of a released layout.
    target.ivAlarm = null;
    target.linBj = null;
    target.linCgsj = null;
    target.linDnxh = null;
    target.linKzqpz = null;
    target.linKzqpzch32 = null;
    target.linKzqpzce16 = null;
    target.linCgq = null;
    target.linMnlzhqap224 = null;

    // Each anonymous listener captures the final target, so leaving it attached would keep the
    // fragment reachable from the view; the listener is removed before the reference is dropped.
    linBjView.setOnClickListener(null);
    linBjView = null;
    linCgsjView.setOnClickListener(null);
    linCgsjView = null;
    linDnxhView.setOnClickListener(null);
    linDnxhView = null;
    linKzqpzView.setOnClickListener(null);
    linKzqpzView = null;
    linKzqpzch32View.setOnClickListener(null);
    linKzqpzch32View = null;
    linKzqpzce16View.setOnClickListener(null);
    linKzqpzce16View = null;
    linCgqView.setOnClickListener(null);
    linCgqView = null;
    linMnlzhqap224View.setOnClickListener(null);
    linMnlzhqap224View = null;
    linJwView.setOnClickListener(null);
    linJwView = null;
  }
}
