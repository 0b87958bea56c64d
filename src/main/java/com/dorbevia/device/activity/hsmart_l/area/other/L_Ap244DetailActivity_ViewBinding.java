/*
 * Copies five views from a layout tree into the fields of an L_Ap244DetailActivity and nulls them
 * again later. The one-argument constructor uses the window's decor view as that tree, and the
 * two-argument constructor does every lookup. Each lookup throws an exception naming the field if
 * its id is missing or the view has another type. unbind() may succeed only once per binding.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_Ap244DetailActivity_ViewBinding implements Unbinder {
  public L_Ap244DetailActivity target;

  @UiThread
  public L_Ap244DetailActivity_ViewBinding(L_Ap244DetailActivity target) {
    // Delegates with the whole window content as the search root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_Ap244DetailActivity_ViewBinding(L_Ap244DetailActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_Ap244DetailActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.tableBar2 = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.multiStateView = null;
  }
}
