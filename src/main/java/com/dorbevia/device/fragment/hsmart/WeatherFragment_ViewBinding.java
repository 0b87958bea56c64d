/*
 * Binds WeatherFragment's views from the inflated root view. The constructor looks up each view by
 * id, stores the five LinearLayouts and the MultiStateView in the fragment's fields, and keeps its
 * own reference to every clickable view. lin_chart is clickable but has no fragment field. All six
 * click listeners call onViewClicked with the clicked view, which tells the entries apart by id.
 * unbind reverses the binding and may run only once per binding.
 */
package com.dorbevia.device.fragment.hsmart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  public WeatherFragment target;

  public View viewLinZt;

  public View viewLinGjzt;

  public View viewLinBg;

  public View viewLinBj;

  public View viewLinPz;

  public View viewLinChart;

  @UiThread
  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.lin_zt, "field 'linZt' and method 'onViewClicked'");
    target.linZt = Utils.castView(view, R.id.lin_zt, "field 'linZt'", LinearLayout.class);
    viewLinZt = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap opens one screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gjzt, "field 'linGjzt' and method 'onViewClicked'");
    target.linGjzt = Utils.castView(view, R.id.lin_gjzt, "field 'linGjzt'", LinearLayout.class);
    viewLinGjzt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bg, "field 'linBg' and method 'onViewClicked'");
    target.linBg = Utils.castView(view, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    viewLinBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
    target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
    viewLinBj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pz, "field 'linPz' and method 'onViewClicked'");
    target.linPz = Utils.castView(view, R.id.lin_pz, "field 'linPz'", LinearLayout.class);
    viewLinPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // multiStateView is bound as a field only, with no click listener.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // lin_chart gets a listener only; its reference is kept just so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.lin_chart, "method 'onViewClicked'");
    viewLinChart = view;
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
    WeatherFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why WeatherFragment null-checks
    // multiStateView in late callbacks.
    target.linZt = null;
    target.linGjzt = null;
    target.linBg = null;
    target.linBj = null;
    target.linPz = null;
    target.multiStateView = null;

    // Listeners are detached so the views no longer call back into the fragment.
    viewLinZt.setOnClickListener(null);
    viewLinZt = null;
    viewLinGjzt.setOnClickListener(null);
    viewLinGjzt = null;
    viewLinBg.setOnClickListener(null);
    viewLinBg = null;
    viewLinBj.setOnClickListener(null);
    viewLinBj = null;
    viewLinPz.setOnClickListener(null);
    viewLinPz = null;
    viewLinChart.setOnClickListener(null);
    viewLinChart = null;
  }
}
