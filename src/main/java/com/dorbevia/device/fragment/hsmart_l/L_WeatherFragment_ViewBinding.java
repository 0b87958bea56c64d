/*
 * Attaches an L_WeatherFragment to its layout and later detaches it. The constructor fills the
 * fragment's five menu-row fields and its MultiStateView, and gives the five rows plus lin_chart a
 * debouncing click listener that forwards to onViewClicked, keeping each clicked view here so
 * unbind can remove the listener. unbind runs once, nulling the fragment's fields, including
 * multiStateView, which the fragment's timeout callback checks before use.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class L_WeatherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public L_WeatherFragment target;

  public View linZtView;

  public View linGjztView;

  public View linBgView;

  public View linBjView;

  public View linPzView;

  /**
   * The only reference to lin_chart, since the fragment has no field for it.
   */
  public View chartView;

  @UiThread
  public L_WeatherFragment_ViewBinding(final L_WeatherFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a LinearLayout throws, with the quoted description in the
    // message.
    view = Utils.findRequiredView(source, R.id.lin_zt, "field 'linZt' and method 'onViewClicked'");
    target.linZt = Utils.castView(view, R.id.lin_zt, "field 'linZt'", LinearLayout.class);
    linZtView = view;
    // Repeated taps that arrive before the listener re-enables itself are dropped, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gjzt, "field 'linGjzt' and method 'onViewClicked'");
    target.linGjzt = Utils.castView(view, R.id.lin_gjzt, "field 'linGjzt'", LinearLayout.class);
    linGjztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bg, "field 'linBg' and method 'onViewClicked'");
    target.linBg = Utils.castView(view, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    linBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
    target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
    linBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pz, "field 'linPz' and method 'onViewClicked'");
    target.linPz = Utils.castView(view, R.id.lin_pz, "field 'linPz'", LinearLayout.class);
    linPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener; requestParams and the retry callback use it, so the layout must
    // contain this id.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.lin_chart, "method 'onViewClicked'");
    chartView = view;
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
    L_WeatherFragment target = this.target;
    // A second call throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linZt = null;
    target.linGjzt = null;
    target.linBg = null;
    target.linBj = null;
    target.linPz = null;
    target.multiStateView = null;

    // Each anonymous listener captures the fragment, so it is removed before the view reference is
    // dropped.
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
    chartView.setOnClickListener(null);
    chartView = null;
  }
}
