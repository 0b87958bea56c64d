/*
 * Looks up tableBar and two recycler views of A_BaseParamSetActivity in its layout, with no click
 * handlers. The one-argument constructor searches under the window's decor view, and each lookup
 * throws if its id is absent. unbind nulls all three fields and throws IllegalStateException if it
 * is called again.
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

public class A_BaseParamSetActivity_ViewBinding implements Unbinder {
  public A_BaseParamSetActivity activity;

  @UiThread
  public A_BaseParamSetActivity_ViewBinding(A_BaseParamSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseParamSetActivity_ViewBinding(A_BaseParamSetActivity target, View source) {
    this.activity = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseParamSetActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tableBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
