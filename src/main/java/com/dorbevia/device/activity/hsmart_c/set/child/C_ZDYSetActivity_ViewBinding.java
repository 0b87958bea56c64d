/*
 * Looks up C_ZDYSetActivity's tab bar and recycler view beneath a root view and writes them into
 * its fields. unbind() clears those fields once and then refuses a second call. It attaches no
 * listeners; all click handling is set up in the activity itself.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class C_ZDYSetActivity_ViewBinding implements Unbinder {
  public C_ZDYSetActivity target;

  @UiThread
  public C_ZDYSetActivity_ViewBinding(C_ZDYSetActivity target) {
    // The window's decor view is the root, so the layout must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_ZDYSetActivity_ViewBinding(C_ZDYSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_ZDYSetActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
