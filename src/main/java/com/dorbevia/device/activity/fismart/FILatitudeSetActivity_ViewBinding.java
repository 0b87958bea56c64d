/*
 * Binds FILatitudeSetActivity's views and row clicks, and undoes both on unbind. The constructor
 * looks up each view under the given root and writes it into the activity's fields. Five clickable
 * rows forward to onViewClicked with the clicked view, so the activity dispatches by view id.
 * unbind nulls those fields, detaches the click listeners it set, and can run only once.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FILatitudeSetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null marks the bindings as already cleared.
   */
  public FILatitudeSetActivity target;

  /**
   * The clickable rows are kept so unbind can remove the listeners attached here.
   */
  public View sqClickView;
  public View jdClickView;
  public View wdClickView;
  public View rcClickView;
  public View rlClickView;

  @UiThread
  public FILatitudeSetActivity_ViewBinding(FILatitudeSetActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FILatitudeSetActivity_ViewBinding(final FILatitudeSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", AppCompatTextView.class);
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
    target.linSq = Utils.castView(view, R.id.lin_sq, "field 'linSq'", LinearLayout.class);
    sqClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
    target.linJd = Utils.castView(view, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    jdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    wdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tvRc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
    target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "field 'linRcsj'", LinearLayout.class);
    rcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tvRl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
    target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "field 'linRlsj'", LinearLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the switch here; the activity installs its own in onCreateView.
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FILatitudeSetActivity target = this.target;
    // A second unbind call fails here rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the activity's fields.
    this.target = null;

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
    target.btnSwich = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    sqClickView.setOnClickListener(null);
    sqClickView = null;
    jdClickView.setOnClickListener(null);
    jdClickView = null;
    wdClickView.setOnClickListener(null);
    wdClickView = null;
    rcClickView.setOnClickListener(null);
    rcClickView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
  }
}
