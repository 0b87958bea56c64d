/*
 * Connects nine view fields of L_BaseStateActivity to the views with matching ids: four
 * RecyclerViews, three LinearLayouts, a TableBar and a TextView. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root view.
 * unbind sets all nine fields and the stored target to null and may be called only once.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_BaseStateActivity_ViewBinding implements Unbinder {
  public L_BaseStateActivity target;

  @UiThread
  public L_BaseStateActivity_ViewBinding(L_BaseStateActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content must
    // already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseStateActivity_ViewBinding(L_BaseStateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, so the layout must contain all nine ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    target.lin_state = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'lin_state'", LinearLayout.class);
    target.lin_sensor = Utils.findRequiredViewAsType(source, R.id.lin_sensor, "field 'lin_sensor'", LinearLayout.class);
    target.lin_wind = Utils.findRequiredViewAsType(source, R.id.lin_wind, "field 'lin_wind'", LinearLayout.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseStateActivity target = this.target;
    // A null target means unbind already ran; throwing here makes a second unbind fail at once
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.lin_state = null;
    target.lin_sensor = null;
    target.lin_wind = null;
    target.tableBar = null;
    target.tv_type = null;
  }
}
