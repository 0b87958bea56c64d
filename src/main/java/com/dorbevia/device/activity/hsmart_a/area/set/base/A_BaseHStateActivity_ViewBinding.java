/*
 * Looks up the activity's recyclerView in the layout and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. unbind nulls the reference, and a
 * second call throws IllegalStateException because activity is already null.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_BaseHStateActivity_ViewBinding implements Unbinder {
  public A_BaseHStateActivity activity;

  @UiThread
  public A_BaseHStateActivity_ViewBinding(A_BaseHStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseHStateActivity_ViewBinding(A_BaseHStateActivity target, View source) {
    this.activity = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseHStateActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recyclerView = null;
  }
}
