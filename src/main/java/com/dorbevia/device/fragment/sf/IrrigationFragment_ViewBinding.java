/*
 * Butter Knife view binding for IrrigationFragment. The constructor looks up the three grids and
 * the state view, stores them in the fragment's fields, and sends clicks on rv_gggl, tv_history
 * and tv_fm_state to onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.dorbevia.device.fragment.sf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class IrrigationFragment_ViewBinding implements Unbinder {
  public IrrigationFragment target;

  public View viewRvGggl;

  public View viewTvFmState;

  public View viewTvHistory;

  /**
   * Every lookup is required: a missing id or a wrong view type throws, and the quoted text names
   * the field or method in the message.
   */
  @UiThread
  public IrrigationFragment_ViewBinding(final IrrigationFragment target, View source) {
    this.target = target;

    View view;
    // rv_gggl is both a bound field and a click target, so one lookup serves both; the view is
    // also kept in viewRvGggl for unbind.
    view = Utils.findRequiredView(source, R.id.rv_gggl, "field 'rvGggl' and method 'onViewClicked'");
    target.rvGggl = Utils.castView(view, R.id.rv_gggl, "field 'rvGggl'", RecyclerView.class);
    viewRvGggl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFmzh = Utils.findRequiredViewAsType(source, R.id.rv_fmzh, "field 'rvFmzh'", RecyclerView.class);
    target.rvFmlb = Utils.findRequiredViewAsType(source, R.id.rv_fmlb, "field 'rvFmlb'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_state, "method 'onViewClicked'");
    viewTvFmState = view;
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
    IrrigationFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGggl = null;
    target.rvFmzh = null;
    target.rvFmlb = null;
    target.multiStateView = null;

    // Clearing the listeners drops their captured references to the fragment.
    viewRvGggl.setOnClickListener(null);
    viewRvGggl = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvFmState.setOnClickListener(null);
    viewTvFmState = null;
  }
}
