/*
 * Connects a C_BaseSetActivity to its views. The one-argument constructor searches the activity
 * window's decor view. The two-argument one looks up recyclerView and multiStateView by id, stores
 * them in the activity's fields, and fails if either is absent or of another type. unbind nulls
 * both fields and the target, so it can run once per binding; a second call throws
 * IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart_c.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class C_BaseSetActivity_ViewBinding implements Unbinder {
  public C_BaseSetActivity target;

  @UiThread
  public C_BaseSetActivity_ViewBinding(C_BaseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseSetActivity_ViewBinding(C_BaseSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
