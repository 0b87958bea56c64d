/*
 * Binds tableBar and recyclerView of A_HHFSetHActivity by id under a root view. The one-argument
 * constructor uses the window's decor view as that root. A missing view, or one of the wrong type,
 * makes findRequiredViewAsType fail. unbind sets both fields to null and clears target, so a
 * second unbind throws IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_HHFSetHActivity_ViewBinding implements Unbinder {
  public A_HHFSetHActivity target;

  @UiThread
  public A_HHFSetHActivity_ViewBinding(A_HHFSetHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_HHFSetHActivity_ViewBinding(A_HHFSetHActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_HHFSetHActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail rather than run twice.
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
