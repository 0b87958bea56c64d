/*
 * Binds the admin screen's views to its fields and wires seven rows to onViewClicked, keeping each
 * clickable row so unbind can detach it. Every lookup is required, so a missing view or a view of
 * the wrong type throws while binding. unbind nulls the target's fields, removes the click
 * listeners and may run only once.
 */
package com.user.activity;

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

import com.user.R;

public class AdminActivity_ViewBinding implements Unbinder {
  public AdminActivity target;

  /**
   * Row views that carry a click listener, held so unbind can remove it; test1View to test6View
   * exist only here, not as fields of the activity.
   */
  public View linServiceView;

  public View test1View;

  public View test2View;

  public View test3View;

  public View test4View;

  public View test5View;

  public View test6View;

  @UiThread
  public AdminActivity_ViewBinding(AdminActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminActivity_ViewBinding(final AdminActivity target, View source) {
    this.target = target;

    View view;
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    // The service row is looked up once and used both as the linService field and as a click
    // target; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_service, "field 'linService' and method 'onViewClicked'");
    target.linService = Utils.castView(view, R.id.lin_service, "field 'linService'", LinearLayout.class);
    linServiceView = view;
    // DebouncingOnClickListener drops a click that arrives before the last accepted click's
    // re-enable has run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    target.btnSwichMap = Utils.findRequiredViewAsType(source, R.id.btn_swichMap, "field 'btnSwichMap'", Switch.class);
    target.btnSwichMqtt = Utils.findRequiredViewAsType(source, R.id.btn_swichMqtt, "field 'btnSwichMqtt'", Switch.class);
    target.tv_mqtt = Utils.findRequiredViewAsType(source, R.id.tv_mqtt, "field 'tv_mqtt'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // Rows one to six get only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.lin_test1, "method 'onViewClicked'");
    test1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_test2, "method 'onViewClicked'");
    test2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_test3, "method 'onViewClicked'");
    test3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_test4, "method 'onViewClicked'");
    test4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_test5, "method 'onViewClicked'");
    test5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_test6, "method 'onViewClicked'");
    test6View = view;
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
    AdminActivity target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService = null;
    target.linService = null;
    target.btnSwich = null;
    target.btnSwichMap = null;
    target.btnSwichMqtt = null;
    target.tv_mqtt = null;
    target.tv_sign = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    linServiceView.setOnClickListener(null);
    linServiceView = null;
    test1View.setOnClickListener(null);
    test1View = null;
    test2View.setOnClickListener(null);
    test2View = null;
    test3View.setOnClickListener(null);
    test3View = null;
    test4View.setOnClickListener(null);
    test4View = null;
    test5View.setOnClickListener(null);
    test5View = null;
    test6View.setOnClickListener(null);
    test6View = null;
  }
}
