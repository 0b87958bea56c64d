/*
 * Finds the four views that L_BaseTimeSetActivity declares with @BindView by id, assigns them to
 * its fields, and sets them back to null on unbind. If an id is missing or the view has the wrong
 * type, Utils.findRequiredViewAsType throws during construction, so the layout must already be set
 * on the window.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_BaseTimeSetActivity_ViewBinding implements Unbinder {
  public L_BaseTimeSetActivity target;

  @UiThread
  public L_BaseTimeSetActivity_ViewBinding(L_BaseTimeSetActivity target) {
    // Uses the activity window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseTimeSetActivity_ViewBinding(L_BaseTimeSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.lin_param = Utils.findRequiredViewAsType(source, R.id.lin_param, "field 'lin_param'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseTimeSetActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tableBar = null;
    target.lin_param = null;
  }
}
