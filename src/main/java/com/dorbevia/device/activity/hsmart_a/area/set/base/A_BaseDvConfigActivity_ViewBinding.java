/*
 * Binds A_BaseDvConfigActivity's two TableBar views and two recycler views from the given root,
 * storing each in the matching activity field, and clears all four on unbind. Every lookup is
 * required, so a layout missing any of these IDs fails during construction instead of leaving a
 * field null.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_BaseDvConfigActivity_ViewBinding implements Unbinder {
  public A_BaseDvConfigActivity target;

  @UiThread
  public A_BaseDvConfigActivity_ViewBinding(A_BaseDvConfigActivity target) {
    // Searches from the decor view, the top of the activity window, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseDvConfigActivity_ViewBinding(A_BaseDvConfigActivity target, View source) {
    this.target = target;

    target.tableBar1 = Utils.findRequiredViewAsType(source, R.id.tableBar1, "field 'tableBar1'", TableBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseDvConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar1 = null;
    target.recyclerView1 = null;
    target.tableBar = null;
    target.recyclerView2 = null;
  }
}
