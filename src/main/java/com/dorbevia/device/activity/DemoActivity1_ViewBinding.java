/*
 * Binds DemoActivity1's tableBar, recyclerView and multiStateView by id. It searches from the
 * window's decor view when no source view is given, and unbind sets those fields back to null.
 * Because the first unbind clears target, a second call throws IllegalStateException.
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
import com.dorbevia.device.view.title.TableBar;

public class DemoActivity1_ViewBinding implements Unbinder {
  public DemoActivity1 target;

  @UiThread
  public DemoActivity1_ViewBinding(DemoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity1_ViewBinding(DemoActivity1 target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
    target.multiStateView = null;
  }
}
