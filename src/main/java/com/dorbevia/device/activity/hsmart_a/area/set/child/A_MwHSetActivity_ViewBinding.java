/*
 * ButterKnife binding for A_MwHSetActivity. It looks up tableBar and recyclerView by id under the
 * given root view and assigns them to the activity's fields; ButterKnife's required lookup fails
 * if either view is missing. unbind() clears those fields and the target reference. A second call
 * throws, so each binding is released exactly once.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_MwHSetActivity_ViewBinding implements Unbinder {
  public A_MwHSetActivity target;

  @UiThread
  public A_MwHSetActivity_ViewBinding(A_MwHSetActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_MwHSetActivity_ViewBinding(A_MwHSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_MwHSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
