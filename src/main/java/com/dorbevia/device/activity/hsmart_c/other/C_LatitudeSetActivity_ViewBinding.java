/*
 * Binds C_LatitudeSetActivity's eleven view fields to views found by id and routes clicks on the
 * five rows lin_sq, lin_jd, lin_wd, lin_rcsj and lin_rlsj to onViewClicked(v), passing the clicked
 * view so the activity can branch on its id. Each row listener is a DebouncingOnClickListener,
 * which ignores clicks that come in quick succession. The constructor binds everything at once;
 * unbind() must follow exactly once, clearing the fields and detaching the five listeners.
 */
package com.dorbevia.device.activity.hsmart_c.other;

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

public class C_LatitudeSetActivity_ViewBinding implements Unbinder {
  public C_LatitudeSetActivity target;

  /**
   * Kept so unbind() can remove the listeners, whose closures hold the activity; one field per
   * clickable row.
   */
  public View viewLinSq;

  public View viewLinJd;

  public View viewLinWd;

  public View viewLinRcsj;

  public View viewLinRlsj;

  @UiThread
  public C_LatitudeSetActivity_ViewBinding(C_LatitudeSetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // missing id or wrong view type makes the lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_LatitudeSetActivity_ViewBinding(final C_LatitudeSetActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned on the activity directly, so the activity's bound fields must stay
    // non-private.
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
    target.linSq = Utils.castView(view, R.id.lin_sq, "field 'linSq'", LinearLayout.class);
    viewLinSq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
    target.linJd = Utils.castView(view, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    viewLinJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    viewLinWd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tvRc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
    target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "field 'linRcsj'", LinearLayout.class);
    viewLinRcsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tvRl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
    target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "field 'linRlsj'", LinearLayout.class);
    viewLinRlsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_LatitudeSetActivity target = this.target;
    // A second call fails here, before the view fields, already null after the first call, would
    // be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed before the stored views are dropped, since these fields are the
    // binding's only handle on the rows.
    viewLinSq.setOnClickListener(null);
    viewLinSq = null;
    viewLinJd.setOnClickListener(null);
    viewLinJd = null;
    viewLinWd.setOnClickListener(null);
    viewLinWd = null;
    viewLinRcsj.setOnClickListener(null);
    viewLinRcsj = null;
    viewLinRlsj.setOnClickListener(null);
    viewLinRlsj = null;
  }
}
