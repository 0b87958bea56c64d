/*
 * Binds DemoActivity2's recyclerView and multiStateView by id, searching from the decor view when
 * no source view is given. unbind nulls both fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.dorbevia.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class DemoActivity2_ViewBinding implements Unbinder {
  public DemoActivity2 target;

  @UiThread
  public DemoActivity2_ViewBinding(DemoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity2_ViewBinding(DemoActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
