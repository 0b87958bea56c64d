/*
 * Binds IValveRecordActivity's recyclerView and linWater fields to views found under a root view,
 * which is the activity window's decor view when none is given, and nulls them again in unbind.
 * Utils.findRequiredViewAsType fails when an id is missing or the view has the wrong type.
 */
package com.dorbevia.device.activity.ismart_a;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class IValveRecordActivity_ViewBinding implements Unbinder {
  public IValveRecordActivity target;

  @UiThread
  public IValveRecordActivity_ViewBinding(IValveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IValveRecordActivity_ViewBinding(IValveRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linWater = Utils.findRequiredViewAsType(source, R.id.lin_water, "field 'linWater'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IValveRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linWater = null;
  }
}
