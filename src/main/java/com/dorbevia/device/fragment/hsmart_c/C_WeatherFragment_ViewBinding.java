/*
 * Binds a C_WeatherFragment's views from an inflated layout and sends clicks on six rows to the
 * fragment's single onViewClicked(View) handler. Five of those rows are also stored on the
 * fragment as LinearLayout fields, along with a MultiStateView that gets no listener. Each clicked
 * view is kept in a field of its own so that unbind can detach its listener after the fragment's
 * fields are cleared. unbind undoes the constructor and may run only once per binding.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class C_WeatherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public C_WeatherFragment target;

  /**
   * Kept apart from target.linZt because unbind nulls the fragment field before it removes this
   * view's listener.
   */
  public View linZtView;

  public View linGjztView;

  public View linBgView;

  public View linBjView;

  public View linPzView;

  /**
   * The only clickable view with no matching field on the fragment, so this reference is the sole
   * handle unbind has on it.
   */
  public View linChartView;

  @UiThread
  public C_WeatherFragment_ViewBinding(final C_WeatherFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message and names the field and method
    // that needed this id.
    view = Utils.findRequiredView(source, R.id.lin_zt, "field 'linZt' and method 'onViewClicked'");
    target.linZt = Utils.castView(view, R.id.lin_zt, "field 'linZt'", LinearLayout.class);
    linZtView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the fragment must tell rows apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gjzt, "field 'linGjzt' and method 'onViewClicked'");
    target.linGjzt = Utils.castView(view, R.id.lin_gjzt, "field 'linGjzt'", LinearLayout.class);
    linGjztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bg, "field 'linBg' and method 'onViewClicked'");
    target.linBg = Utils.castView(view, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    linBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
    target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
    linBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pz, "field 'linPz' and method 'onViewClicked'");
    target.linPz = Utils.castView(view, R.id.lin_pz, "field 'linPz'", LinearLayout.class);
    linPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a field is bound here and no listener is set, so no extra View reference is needed for
    // unbind.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // This id is bound only for its click, so the constructor sets no fragment field for it and
    // unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.lin_chart, "method 'onViewClicked'");
    linChartView = view;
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
    C_WeatherFragment target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.linZt = null;
    target.linGjzt = null;
    target.linBg = null;
    target.linBj = null;
    target.linPz = null;
    target.multiStateView = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    linZtView.setOnClickListener(null);
    linZtView = null;
    linGjztView.setOnClickListener(null);
    linGjztView = null;
    linBgView.setOnClickListener(null);
    linBgView = null;
    linBjView.setOnClickListener(null);
    linBjView = null;
    linPzView.setOnClickListener(null);
    linPzView = null;
    linChartView.setOnClickListener(null);
    linChartView = null;
  }
}
