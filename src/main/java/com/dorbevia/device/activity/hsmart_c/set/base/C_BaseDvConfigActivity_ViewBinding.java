/*
 * Binds four C_BaseDvConfigActivity fields by id: two TableBar views and two RecyclerView views.
 * Each lookup fails if the view is absent or of the wrong type. When only the activity is given,
 * the search starts at its window's decor view. unbind must be called at most once: it clears the
 * target first, so a repeat call finds it null and throws; after that it nulls all four fields.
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

public class C_BaseDvConfigActivity_ViewBinding implements Unbinder {
  public C_BaseDvConfigActivity target;

  @UiThread
  public C_BaseDvConfigActivity_ViewBinding(C_BaseDvConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseDvConfigActivity_ViewBinding(C_BaseDvConfigActivity target, View source) {
    this.target = target;

    target.tableBar1 = Utils.findRequiredViewAsType(source, R.id.tableBar1, "field 'tableBar1'", TableBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseDvConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar1 = null;
    target.recyclerView1 = null;
    target.tableBar = null;
    target.recyclerView2 = null;
  }
}
