/*
 * Looks up the two TableBar and two RecyclerView fields of L_BaseDvConfigActivity by id in a root
 * view, which defaults to the window's decor view, and nulls them again in unbind. No click
 * handlers are attached, so unbind only clears fields; a second call throws IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_BaseDvConfigActivity_ViewBinding implements Unbinder {
  public L_BaseDvConfigActivity target;

  @UiThread
  public L_BaseDvConfigActivity_ViewBinding(L_BaseDvConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseDvConfigActivity_ViewBinding(L_BaseDvConfigActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist in source; otherwise binding
    // fails with the quoted field name.
    target.tableBar1 = Utils.findRequiredViewAsType(source, R.id.tableBar1, "field 'tableBar1'", TableBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseDvConfigActivity target = this.target;
    // Because target is nulled here, calling unbind a second time is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar1 = null;
    target.recyclerView1 = null;
    target.tableBar = null;
    target.recyclerView2 = null;
  }
}
