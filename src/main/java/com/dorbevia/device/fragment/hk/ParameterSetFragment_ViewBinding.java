/*
 * Connects the parameter-settings layout to ParameterSetFragment. The constructor finds five
 * clickable rows and the grid's RecyclerView under the given root and stores them in the
 * fragment's fields. It routes each row's click to onViewClicked, whose id checks pick the screen
 * to open. unbind may run once after construction; it clears the fragment fields and detaches the
 * listeners.
 */
package com.dorbevia.device.fragment.hk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class ParameterSetFragment_ViewBinding implements Unbinder {
  public ParameterSetFragment target;

  /**
   * Own references to the five clickable rows, kept so unbind can remove their listeners after the
   * fragment fields are gone.
   */
  public View linTimeView;

  public View linWdView;

  public View linSdView;

  public View linGzView;

  public View linEyhtView;

  @UiThread
  public ParameterSetFragment_ViewBinding(final ParameterSetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onViewClicked'");
    target.linTime = Utils.castView(view, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    linTimeView = view;
    // The debounced listener drops a tap that arrives while an earlier one is still being handled,
    // so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    linWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sd, "field 'linSd' and method 'onViewClicked'");
    target.linSd = Utils.castView(view, R.id.lin_sd, "field 'linSd'", LinearLayout.class);
    linSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gz, "field 'linGz' and method 'onViewClicked'");
    target.linGz = Utils.castView(view, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
    linGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_eyht, "field 'linEyht' and method 'onViewClicked'");
    target.linEyht = Utils.castView(view, R.id.lin_eyht, "field 'linEyht'", LinearLayout.class);
    linEyhtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterSetFragment target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTime = null;
    target.linWd = null;
    target.linSd = null;
    target.linGz = null;
    target.linEyht = null;
    target.recyclerView = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable.
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    linWdView.setOnClickListener(null);
    linWdView = null;
    linSdView.setOnClickListener(null);
    linSdView = null;
    linGzView.setOnClickListener(null);
    linGzView = null;
    linEyhtView.setOnClickListener(null);
    linEyhtView = null;
  }
}
