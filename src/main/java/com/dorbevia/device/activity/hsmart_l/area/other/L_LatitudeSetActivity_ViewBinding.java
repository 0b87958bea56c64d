/*
 * Connects L_LatitudeSetActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the five row layouts to its onViewClicked through debounced listeners. The row
 * views are kept in fields of their own so unbind can remove those listeners after nulling every
 * bound field on the activity. unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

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

public class L_LatitudeSetActivity_ViewBinding implements Unbinder {
  public L_LatitudeSetActivity target;

  public View viewLinSq;

  public View viewLinJd;

  public View viewLinWd;

  public View viewLinRcsj;

  public View viewLinRlsj;

  @UiThread
  public L_LatitudeSetActivity_ViewBinding(L_LatitudeSetActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_LatitudeSetActivity_ViewBinding(final L_LatitudeSetActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw IllegalStateException when the id is absent or the view
    // has another type, using the description string in the message.
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
    target.linSq = Utils.castView(view, R.id.lin_sq, "", LinearLayout.class);
    // Kept only so unbind can clear this row's listener.
    viewLinSq = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
    target.linJd = Utils.castView(view, R.id.lin_jd, "", LinearLayout.class);
    viewLinJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "", LinearLayout.class);
    viewLinWd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
    target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "", LinearLayout.class);
    viewLinRcsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
    target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "", LinearLayout.class);
    viewLinRlsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch gets no click binding here; its listener is set in the activity's onCreateView.
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling the field makes a repeat call fail at once instead of
    // touching cleared views.
    L_LatitudeSetActivity target = this.target;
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

    // Clearing the listeners detaches the anonymous listeners, which hold the activity through
    // target, from views that may outlive it.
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
