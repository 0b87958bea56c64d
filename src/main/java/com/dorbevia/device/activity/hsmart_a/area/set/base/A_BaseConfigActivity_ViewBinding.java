/*
 * Binds A_BaseConfigActivity's views from a root view. Five views are found by ID and stored in
 * the activity, and lin_sn is also kept here so that its click listener can be removed later.
 * Clicks on lin_sn pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks, to the activity's onViewClicked. unbind clears every field and the listener, and throws
 * if called again.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_BaseConfigActivity_ViewBinding implements Unbinder {
  public A_BaseConfigActivity target;

  public View linSnView;

  @UiThread
  public A_BaseConfigActivity_ViewBinding(A_BaseConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseConfigActivity_ViewBinding(final A_BaseConfigActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The view is fetched untyped first so that one reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.lin_sn, "field 'lin_sn' and method 'onViewClicked'");
    target.lin_sn = Utils.castView(view, R.id.lin_sn, "field 'lin_sn'", LinearLayout.class);
    linSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.lin_sn = null;
    target.tv_title = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    linSnView.setOnClickListener(null);
    linSnView = null;
  }
}
