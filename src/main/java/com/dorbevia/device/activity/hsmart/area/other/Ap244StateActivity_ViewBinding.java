/*
 * Binds the recyclerView field of an Ap244StateActivity to the view with id recyclerView, found
 * under the window's decor view or a given root, and nulls the field on unbind.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class Ap244StateActivity_ViewBinding implements Unbinder {
  public Ap244StateActivity target;

  @UiThread
  public Ap244StateActivity_ViewBinding(Ap244StateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ap244StateActivity_ViewBinding(Ap244StateActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ap244StateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the field is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
