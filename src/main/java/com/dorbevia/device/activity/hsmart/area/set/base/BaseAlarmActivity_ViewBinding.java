/*
 * Finds BaseAlarmActivity's RecyclerView by id in a view tree and assigns it to the activity, then
 * clears that field on unbind. The one-argument constructor searches the window's decor view.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class BaseAlarmActivity_ViewBinding implements Unbinder {
  public BaseAlarmActivity target;

  @UiThread
  public BaseAlarmActivity_ViewBinding(BaseAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAlarmActivity_ViewBinding(BaseAlarmActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view isn't a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAlarmActivity target = this.target;
    // A second unbind throws. Nulling target drops this binding's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
