/*
 * Binds BaseDvSetActivity's two tab bars and three RecyclerViews from the layout into its public
 * fields, and nulls them on unbind. Each lookup requires the id to exist with the expected class,
 * otherwise construction throws, so the layout must contain tableBar, tableBar2 and all three
 * lists.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class BaseDvSetActivity_ViewBinding implements Unbinder {
  public BaseDvSetActivity target;

  @UiThread
  public BaseDvSetActivity_ViewBinding(BaseDvSetActivity target) {
    // Uses the decor view as the root, which holds the content only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDvSetActivity_ViewBinding(BaseDvSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDvSetActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.tableBar2 = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
  }
}
