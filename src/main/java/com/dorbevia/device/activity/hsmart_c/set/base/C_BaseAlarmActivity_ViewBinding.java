/*
 * Binds the recyclerView field of a C_BaseAlarmActivity to the view with that id. With no source
 * given it searches the window's decor view, and it fails if the view is missing or is not a
 * RecyclerView. unbind clears the field and the target, and throws if called a second time.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class C_BaseAlarmActivity_ViewBinding implements Unbinder {
  public C_BaseAlarmActivity target;

  @UiThread
  public C_BaseAlarmActivity_ViewBinding(C_BaseAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseAlarmActivity_ViewBinding(C_BaseAlarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
