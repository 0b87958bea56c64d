/*
 * Connects the recyclerView field of BaseHStateActivity to the view with id recyclerView,
 * searching the window's decor view when no source view is given, and clears the field again on
 * unbind.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class BaseHStateActivity_ViewBinding implements Unbinder {
  public BaseHStateActivity target;

  @UiThread
  public BaseHStateActivity_ViewBinding(BaseHStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHStateActivity_ViewBinding(BaseHStateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHStateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
