/*
 * Connects C_MenuFragmentH to its layout. The constructor finds the alarm icon and each menu
 * entry, stores them in the fragment's fields and routes every entry's click to onViewClicked;
 * unbind reverses both steps. The binding keeps its own reference to each clickable view, so
 * unbind can remove the listeners even after the fragment fields are nulled. Construction must
 * happen once the layout exists, and unbind may run only once per binding.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class C_MenuFragmentH_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public C_MenuFragmentH target;

  /**
   * Clickable views held only so their listeners can be detached in unbind.
   */
  public View viewBj;

  public View viewCgsj;

  public View viewDnxh;

  public View viewKzqpz;

  public View viewKzqpzch32;

  public View viewKzqpzce16;

  public View viewCgq;

  public View viewMnlzhqap224;

  public View viewJw;

  @UiThread
  public C_MenuFragmentH_ViewBinding(final C_MenuFragmentH target, View source) {
    this.target = target;

    // Reused for each entry: found once, cast into the field, kept in its view* field and given a
    // listener.
    View view;
    // The findRequired* calls throw if an id is absent from the layout, so a layout missing any of
    // these entries fails here rather than later with a null field.
    target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
    target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
    viewBj = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, which keeps
    // a double tap from navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgsj, "field 'linCgsj' and method 'onViewClicked'");
    target.linCgsj = Utils.castView(view, R.id.lin_cgsj, "field 'linCgsj'", LinearLayout.class);
    viewCgsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dnxh, "field 'linDnxh' and method 'onViewClicked'");
    target.linDnxh = Utils.castView(view, R.id.lin_dnxh, "field 'linDnxh'", LinearLayout.class);
    viewDnxh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpz, "field 'linKzqpz' and method 'onViewClicked'");
    target.linKzqpz = Utils.castView(view, R.id.lin_kzqpz, "field 'linKzqpz'", LinearLayout.class);
    viewKzqpz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpzch32, "field 'linKzqpzch32' and method 'onViewClicked'");
    target.linKzqpzch32 = Utils.castView(view, R.id.lin_kzqpzch32, "field 'linKzqpzch32'", LinearLayout.class);
    viewKzqpzch32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kzqpzce16, "field 'linKzqpzce16' and method 'onViewClicked'");
    target.linKzqpzce16 = Utils.castView(view, R.id.lin_kzqpzce16, "field 'linKzqpzce16'", LinearLayout.class);
    viewKzqpzce16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgq, "field 'linCgq' and method 'onViewClicked'");
    target.linCgq = Utils.castView(view, R.id.lin_cgq, "field 'linCgq'", LinearLayout.class);
    viewCgq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224' and method 'onViewClicked'");
    target.linMnlzhqap224 = Utils.castView(view, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224'", LinearLayout.class);
    viewMnlzhqap224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_jw has no fragment field, so only the listener and viewJw are set, and its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.lin_jw, "method 'onViewClicked'");
    viewJw = view;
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
    // The target is read into a local before the field is cleared, so its fields below can still
    // be reset.
    C_MenuFragmentH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the layout's views.
    target.ivAlarm = null;
    target.linBj = null;
    target.linCgsj = null;
    target.linDnxh = null;
    target.linKzqpz = null;
    target.linKzqpzch32 = null;
    target.linKzqpzce16 = null;
    target.linCgq = null;
    target.linMnlzhqap224 = null;

    // Listeners are removed from the kept views, so clicks after unbind cannot reach onViewClicked
    // on the detached fragment.
    viewBj.setOnClickListener(null);
    viewBj = null;
    viewCgsj.setOnClickListener(null);
    viewCgsj = null;
    viewDnxh.setOnClickListener(null);
    viewDnxh = null;
    viewKzqpz.setOnClickListener(null);
    viewKzqpz = null;
    viewKzqpzch32.setOnClickListener(null);
    viewKzqpzch32 = null;
    viewKzqpzce16.setOnClickListener(null);
    viewKzqpzce16 = null;
    viewCgq.setOnClickListener(null);
    viewCgq = null;
    viewMnlzhqap224.setOnClickListener(null);
    viewMnlzhqap224 = null;
    viewJw.setOnClickListener(null);
    viewJw = null;
  }
}
