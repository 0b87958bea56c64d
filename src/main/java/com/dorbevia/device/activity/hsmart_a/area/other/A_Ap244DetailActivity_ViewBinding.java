/*
 * Looks up five views (two title bars, two lists and a multi-state view) under a root view and
 * stores them in the activity's fields, then clears those fields on unbind. The constructor must
 * run after the activity's content view exists, because each lookup is required and fails if the
 * view is missing.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_Ap244DetailActivity_ViewBinding implements Unbinder {
  public A_Ap244DetailActivity target;

  @UiThread
  public A_Ap244DetailActivity_ViewBinding(A_Ap244DetailActivity target) {
    // With no root given, the whole window's decor view is searched, so ids anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_Ap244DetailActivity_ViewBinding(A_Ap244DetailActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. The quoted field name only labels the error
    // raised when the id is absent or the view has another class.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_Ap244DetailActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, so a later unbind call reaches the guard above.
    this.target = null;

    target.tableBar = null;
    target.tableBar2 = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.multiStateView = null;
  }
}
