/*
 * Looks up the activity's list view under a root view and stores it in the activity's field,
 * clearing it again on unbind. Binding must follow setting the content view, since the lookup is
 * required.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_Ap244StateActivity_ViewBinding implements Unbinder {
  public A_Ap244StateActivity target;

  @UiThread
  public A_Ap244StateActivity_ViewBinding(A_Ap244StateActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_Ap244StateActivity_ViewBinding(A_Ap244StateActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_Ap244StateActivity target = this.target;
    // A second unbind throws, because the first one nulls the binder's reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
