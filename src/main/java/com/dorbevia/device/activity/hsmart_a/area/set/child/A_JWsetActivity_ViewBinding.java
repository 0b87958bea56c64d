/*
 * Binds A_JWsetActivity's tableBar and recyclerView to their layout views by id and clears them
 * again on unbind(). Lookups throw if either id is missing or the view has another type, and
 * unbind() throws if called twice.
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

public class A_JWsetActivity_ViewBinding implements Unbinder {
  public A_JWsetActivity target;

  @UiThread
  public A_JWsetActivity_ViewBinding(A_JWsetActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_JWsetActivity_ViewBinding(A_JWsetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_JWsetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
