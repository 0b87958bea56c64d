/*
 * Looks up the RecyclerView with id recyclerView in a view tree, stores it in an
 * L_BaseAddDvActivity and nulls it again on unbind(). The one-argument form searches the window's
 * decor view, and a missing or wrongly typed view throws an exception naming the field.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_BaseAddDvActivity_ViewBinding implements Unbinder {
  public L_BaseAddDvActivity target;

  @UiThread
  public L_BaseAddDvActivity_ViewBinding(L_BaseAddDvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseAddDvActivity_ViewBinding(L_BaseAddDvActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseAddDvActivity target = this.target;
    // Throws on a repeated unbind(), because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
