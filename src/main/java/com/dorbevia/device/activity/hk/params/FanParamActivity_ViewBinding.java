/*
 * Binds the views of FanParamActivity's layout to its fields and routes clicks on eight setting
 * rows to its onViewClicked. The constructor looks up each required view by id under a root view,
 * stores it in the activity's field, and attaches a debouncing click listener to each clickable
 * row. It also keeps its own reference to each clickable row, because unbind first clears the
 * activity's fields and then still needs those rows to detach their listeners. unbind may be
 * called only once.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * 风机参数
 *
 */

public class FanParamActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  public FanParamActivity target;

  /**
   * A second reference to the same row as target.linCssswzdwd, kept here so unbind can remove the
   * row's listener after the activity's field has been set to null. The seven fields below do the
   * same job for the other clickable rows.
   */
  public View linCssswzdwdView;

  public View linCsssnzdwdView;

  public View linJwsfjfzqddwdtdView;

  public View linCssfjfzqddwdtdView;

  public View linQdfjshczxkdView;

  public View linYxsjView;

  public View linZtsjView;

  public View linQdssnzdsdView;

  @UiThread
  public FanParamActivity_ViewBinding(FanParamActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The content view must already be set, because a required view that cannot
    // be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanParamActivity_ViewBinding(final FanParamActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable row: it holds the untyped view for the cast, the
    // listener and the stored reference.
    View view;
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
    target.tvCssswzdwd = Utils.findRequiredViewAsType(source, R.id.tv_cssswzdwd, "field 'tvCssswzdwd'", TextView.class);
    // The description text names both the field and the click method, so a missing-view error says
    // which binding failed. castView then checks the type before the view is stored as a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_cssswzdwd, "field 'linCssswzdwd' and method 'onViewClicked'");
    target.linCssswzdwd = Utils.castView(view, R.id.lin_cssswzdwd, "field 'linCssswzdwd'", LinearLayout.class);
    linCssswzdwdView = view;
    // Debouncing stops a quick repeat tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight rows go to the same handler, so onViewClicked must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvCsssnzdwd = Utils.findRequiredViewAsType(source, R.id.tv_csssnzdwd, "field 'tvCsssnzdwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_csssnzdwd, "field 'linCsssnzdwd' and method 'onViewClicked'");
    target.linCsssnzdwd = Utils.castView(view, R.id.lin_csssnzdwd, "field 'linCsssnzdwd'", LinearLayout.class);
    linCsssnzdwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJwsfjfzqddwdtd = Utils.findRequiredViewAsType(source, R.id.tv_jwsfjfzqddwdtd, "field 'tvJwsfjfzqddwdtd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jwsfjfzqddwdtd, "field 'linJwsfjfzqddwdtd' and method 'onViewClicked'");
    target.linJwsfjfzqddwdtd = Utils.castView(view, R.id.lin_jwsfjfzqddwdtd, "field 'linJwsfjfzqddwdtd'", LinearLayout.class);
    linJwsfjfzqddwdtdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCssfjfzqddwdtd = Utils.findRequiredViewAsType(source, R.id.tv_cssfjfzqddwdtd, "field 'tvCssfjfzqddwdtd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cssfjfzqddwdtd, "field 'linCssfjfzqddwdtd' and method 'onViewClicked'");
    target.linCssfjfzqddwdtd = Utils.castView(view, R.id.lin_cssfjfzqddwdtd, "field 'linCssfjfzqddwdtd'", LinearLayout.class);
    linCssfjfzqddwdtdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQdfjshczxkd = Utils.findRequiredViewAsType(source, R.id.tv_qdfjshczxkd, "field 'tvQdfjshczxkd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdfjshczxkd, "field 'linQdfjshczxkd' and method 'onViewClicked'");
    target.linQdfjshczxkd = Utils.castView(view, R.id.lin_qdfjshczxkd, "field 'linQdfjshczxkd'", LinearLayout.class);
    linQdfjshczxkdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYxsj = Utils.findRequiredViewAsType(source, R.id.tv_yxsj, "field 'tvYxsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yxsj, "field 'linYxsj' and method 'onViewClicked'");
    target.linYxsj = Utils.castView(view, R.id.lin_yxsj, "field 'linYxsj'", LinearLayout.class);
    linYxsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZtsj = Utils.findRequiredViewAsType(source, R.id.tv_ztsj, "field 'tvZtsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ztsj, "field 'linZtsj' and method 'onViewClicked'");
    target.linZtsj = Utils.castView(view, R.id.lin_ztsj, "field 'linZtsj'", LinearLayout.class);
    linZtsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQdssnzdsd = Utils.findRequiredViewAsType(source, R.id.tv_qdssnzdsd, "field 'tvQdssnzdsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdssnzdsd, "field 'linQdssnzdsd' and method 'onViewClicked'");
    target.linQdssnzdsd = Utils.castView(view, R.id.lin_qdssnzdsd, "field 'linQdssnzdsd'", LinearLayout.class);
    linQdssnzdsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are bound without listeners, so unbind only has to null them.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.linZlfj = Utils.findRequiredViewAsType(source, R.id.lin_zlfj, "field 'linZlfj'", LinearLayout.class);
    target.linHlfj = Utils.findRequiredViewAsType(source, R.id.lin_hlfj, "field 'linHlfj'", LinearLayout.class);
    target.linSlb = Utils.findRequiredViewAsType(source, R.id.lin_slb, "field 'linSlb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the activity's fields can still be cleared after this.target has been
    // reset.
    FanParamActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.tvCssswzdwd = null;
    target.linCssswzdwd = null;
    target.tvCsssnzdwd = null;
    target.linCsssnzdwd = null;
    target.tvJwsfjfzqddwdtd = null;
    target.linJwsfjfzqddwdtd = null;
    target.tvCssfjfzqddwdtd = null;
    target.linCssfjfzqddwdtd = null;
    target.tvQdfjshczxkd = null;
    target.linQdfjshczxkd = null;
    target.tvYxsj = null;
    target.linYxsj = null;
    target.tvZtsj = null;
    target.linZtsj = null;
    target.tvQdssnzdsd = null;
    target.linQdssnzdsd = null;
    target.multiStateView = null;
    target.linZlfj = null;
    target.linHlfj = null;
    target.linSlb = null;

    // This is the last handle on each row. The listener, which captures the activity, must be
    // removed before the reference is dropped.
    linCssswzdwdView.setOnClickListener(null);
    linCssswzdwdView = null;
    linCsssnzdwdView.setOnClickListener(null);
    linCsssnzdwdView = null;
    linJwsfjfzqddwdtdView.setOnClickListener(null);
    linJwsfjfzqddwdtdView = null;
    linCssfjfzqddwdtdView.setOnClickListener(null);
    linCssfjfzqddwdtdView = null;
    linQdfjshczxkdView.setOnClickListener(null);
    linQdfjshczxkdView = null;
    linYxsjView.setOnClickListener(null);
    linYxsjView = null;
    linZtsjView.setOnClickListener(null);
    linZtsjView = null;
    linQdssnzdsdView.setOnClickListener(null);
    linQdssnzdsdView = null;
  }
}
