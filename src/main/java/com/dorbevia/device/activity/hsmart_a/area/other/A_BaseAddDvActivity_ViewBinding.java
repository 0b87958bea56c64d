/*
 * Finds the list view in the given root view and assigns it to the activity's field, then clears
 * that field on unbind. The lookup is required, so the layout must already be set.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_BaseAddDvActivity_ViewBinding implements Unbinder {
  public A_BaseAddDvActivity target;

  @UiThread
  public A_BaseAddDvActivity_ViewBinding(A_BaseAddDvActivity target) {
    // Without an explicit root, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseAddDvActivity_ViewBinding(A_BaseAddDvActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an error that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseAddDvActivity target = this.target;
    // Unbinding after bindings were cleared is an error, since the reference below has already
    // been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
