/*
 * Connects BWLatitudeSetActivity's annotated fields and click handler to its layout, and undoes
 * that on unbind. The constructor finds each required view and stores it on the target. It gives
 * the five row layouts debounced click listeners that all forward to target.onViewClicked. It also
 * keeps its own references to those rows so unbind can remove the listeners. unbind may run only
 * once, because it clears target first and throws if called again.
 */
package com.dorbevia.device.activity.bw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class BWLatitudeSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  public BWLatitudeSetActivity target;

  /**
   * The row views are kept here, apart from the target's fields, so unbind can still reach them
   * after it clears those fields.
   */
  public View linSqView;

  public View linJdView;

  public View linWdView;

  public View linRcsjView;

  public View linRlsjView;

  @UiThread
  public BWLatitudeSetActivity_ViewBinding(BWLatitudeSetActivity target) {
    // Uses the window's decor view as the root, so each bound id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWLatitudeSetActivity_ViewBinding(final BWLatitudeSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message. A layout change that drops one of these views therefore fails here, at bind
    // time.
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
    target.linSq = Utils.castView(view, R.id.lin_sq, "field 'linSq'", LinearLayout.class);
    linSqView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and passes
    // one on as doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
    target.linJd = Utils.castView(view, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    linJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    linWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tvRc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
    target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "field 'linRcsj'", LinearLayout.class);
    linRcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tvRl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
    target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "field 'linRlsj'", LinearLayout.class);
    linRlsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BWLatitudeSetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the layout's views.
    target.tvSq = null;
    target.linSq = null;
    target.tvJd = null;
    target.linJd = null;
    target.tvWd = null;
    target.linWd = null;
    target.tvRc = null;
    target.linRcsj = null;
    target.tvRl = null;
    target.linRlsj = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity.
    linSqView.setOnClickListener(null);
    linSqView = null;
    linJdView.setOnClickListener(null);
    linJdView = null;
    linWdView.setOnClickListener(null);
    linWdView = null;
    linRcsjView.setOnClickListener(null);
    linRcsjView = null;
    linRlsjView.setOnClickListener(null);
    linRlsjView = null;
  }
}
