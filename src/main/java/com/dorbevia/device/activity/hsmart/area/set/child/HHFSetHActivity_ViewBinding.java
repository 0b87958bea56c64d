/*
 * Binds HHFSetHActivity's two @BindView fields, tableBar and recyclerView, from a view tree, and
 * sets them back to null on unbind.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class HHFSetHActivity_ViewBinding implements Unbinder {
  public HHFSetHActivity target;

  @UiThread
  public HHFSetHActivity_ViewBinding(HHFSetHActivity target) {
    // With no explicit root, the views are found in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HHFSetHActivity_ViewBinding(HHFSetHActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
    // layout and the fields must match.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HHFSetHActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
