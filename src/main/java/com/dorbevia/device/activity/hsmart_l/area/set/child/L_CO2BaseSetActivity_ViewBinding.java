/*
 * Fills L_CO2BaseSetActivity's tableBar and recyclerView from a view tree, and clears them again
 * on unbind. The constructor throws if either id is missing or belongs to a view of another class,
 * and unbind throws if run a second time.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_CO2BaseSetActivity_ViewBinding implements Unbinder {
  private L_CO2BaseSetActivity activity;

  @UiThread
  public L_CO2BaseSetActivity_ViewBinding(L_CO2BaseSetActivity activity) {
    // Uses the window's decor view as the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public L_CO2BaseSetActivity_ViewBinding(L_CO2BaseSetActivity activity, View source) {
    this.activity = activity;

    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_CO2BaseSetActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.activity = null;

    activity.tableBar = null;
    activity.recyclerView = null;
  }
}
