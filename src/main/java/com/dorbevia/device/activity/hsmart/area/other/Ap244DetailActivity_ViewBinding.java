/*
 * Looks up five views in an Ap244DetailActivity's layout by resource id and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches
 * under the activity window's decor view, and the two-argument constructor searches under any root
 * view it is given.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class Ap244DetailActivity_ViewBinding implements Unbinder {
  public Ap244DetailActivity target;

  @UiThread
  public Ap244DetailActivity_ViewBinding(Ap244DetailActivity target) {
    // The lookups below run under the decor view, so the activity's content must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ap244DetailActivity_ViewBinding(Ap244DetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ap244DetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.tableBar2 = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.multiStateView = null;
  }
}
