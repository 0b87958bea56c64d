/*
 * Finds the activity's four layout views by id and assigns them to its fields, then clears them on
 * unbind. ButterKnife.bind(this) in the activity creates this binding against the window's decor
 * view.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_BaseTimeSetActivity_ViewBinding implements Unbinder {
  private A_BaseTimeSetActivity target;

  @UiThread
  public A_BaseTimeSetActivity_ViewBinding(A_BaseTimeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseTimeSetActivity_ViewBinding(A_BaseTimeSetActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.lin_param = Utils.findRequiredViewAsType(source, R.id.lin_param, "field 'lin_param'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseTimeSetActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as spent before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tableBar = null;
    target.lin_param = null;
  }
}
