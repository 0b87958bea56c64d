/*
 * Binds the five views that C_BaseDvSetActivity declares with @BindView: tableBar and tableBar2 as
 * TableBar, and recyclerView, recyclerView2 and recyclerView3 as RecyclerView. Each lookup uses
 * the id of the same name and fails when the view is missing or of another type, so the activity's
 * layout must contain all five. The one-argument constructor searches the window's decor view.
 * unbind nulls the target first and then the fields, so a second call throws
 * IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class C_BaseDvSetActivity_ViewBinding implements Unbinder {
  public C_BaseDvSetActivity target;

  @UiThread
  public C_BaseDvSetActivity_ViewBinding(C_BaseDvSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseDvSetActivity_ViewBinding(C_BaseDvSetActivity target, View source) {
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
    C_BaseDvSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.tableBar2 = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
  }
}
