/*
 * Connects SensorDataFragment's fields and click handling to an inflated layout. It looks up the
 * required views by id, assigns them to the fragment's bound fields, and routes clicks on
 * btn_conform, lin15, lin16 and btn_jiaozun to target.onClick through debouncing listeners. unbind
 * reverses this by nulling the fragment fields and removing the listeners, and it may run only
 * once.
 */
package com.ixreno.sensor6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanex.R;

public class SensorDataFragment_ViewBinding implements Unbinder {
  public SensorDataFragment target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  public View conformView;

  public View lin15View;

  public View lin16View;

  public View jiaozunView;

  @UiThread
  public SensorDataFragment_ViewBinding(final SensorDataFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so each view bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_conform, "field 'btnConform' and method 'onClick'");
    target.btnConform = Utils.castView(view, R.id.btn_conform, "field 'btnConform'", Button.class);
    conformView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not, for example, post two
    // readMes requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvB15 = Utils.findRequiredViewAsType(source, R.id.tvB15, "field 'tvB15'", TextView.class);
    target.tvB16 = Utils.findRequiredViewAsType(source, R.id.tvB16, "field 'tvB16'", TextView.class);
    target.lin_jz = Utils.findRequiredViewAsType(source, R.id.lin_jz, "field 'lin_jz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin15, "method 'onClick'");
    lin15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin16, "method 'onClick'");
    lin16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiaozun, "method 'onClick'");
    jiaozunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorDataFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConform = null;
    target.recyclerView = null;
    target.tvB15 = null;
    target.tvB16 = null;
    target.lin_jz = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    conformView.setOnClickListener(null);
    conformView = null;
    lin15View.setOnClickListener(null);
    lin15View = null;
    lin16View.setOnClickListener(null);
    lin16View = null;
    jiaozunView.setOnClickListener(null);
    jiaozunView = null;
  }
}
