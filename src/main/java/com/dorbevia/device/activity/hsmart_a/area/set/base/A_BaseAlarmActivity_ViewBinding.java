/*
 * Finds A_BaseAlarmActivity's recycler view under the given root and stores it in the activity;
 * unbind later clears that field and this object's link to the activity.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_BaseAlarmActivity_ViewBinding implements Unbinder {
  public A_BaseAlarmActivity target;

  @UiThread
  public A_BaseAlarmActivity_ViewBinding(A_BaseAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseAlarmActivity_ViewBinding(A_BaseAlarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseAlarmActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
