/*
 * Attaches the tab bar and list views of an L_JBJConfigActivity to its fields by resource id, and
 * clears them again on unbind.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_JBJConfigActivity_ViewBinding implements Unbinder {
  public L_JBJConfigActivity target;

  @UiThread
  public L_JBJConfigActivity_ViewBinding(L_JBJConfigActivity target) {
    // The window's decor view is used as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_JBJConfigActivity_ViewBinding(L_JBJConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given class,
    // so a layout without either view fails here.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_JBJConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
