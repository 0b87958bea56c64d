/*
 * Connects A_BaseSetActivity to its layout by finding the recycler view and the MultiStateView and
 * storing them in the activity's fields, then clears those fields on unbind. The lookups happen
 * during construction, so the activity's content view must already be set, and unbind may be
 * called only once.
 */
package com.dorbevia.device.activity.hsmart_a.area.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class A_BaseSetActivity_ViewBinding implements Unbinder {
  public A_BaseSetActivity target;

  @UiThread
  public A_BaseSetActivity_ViewBinding(A_BaseSetActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseSetActivity_ViewBinding(A_BaseSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
