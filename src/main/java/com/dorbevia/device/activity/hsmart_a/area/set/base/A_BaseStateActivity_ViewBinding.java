/*
 * Connects A_BaseStateActivity to nine views in its layout: four recycler views, three linear
 * layouts, a TableBar and a TextView. Each is found by id and assigned straight into its field.
 * Construction binds them all at once, from the decor view unless another root is given, and
 * unbind sets each field back to null. The activity field doubles as a bound flag: unbind nulls it
 * first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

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

public class A_BaseStateActivity_ViewBinding implements Unbinder {
  public A_BaseStateActivity activity;

  @UiThread
  public A_BaseStateActivity_ViewBinding(A_BaseStateActivity activity) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseStateActivity_ViewBinding(A_BaseStateActivity activity, View source) {
    this.activity = activity;

    // Each lookup fails when the id is absent or the view has a different class, so all nine ids
    // must exist in the activity's layout with matching types.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    activity.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    activity.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    activity.lin_state = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'lin_state'", LinearLayout.class);
    activity.lin_sensor = Utils.findRequiredViewAsType(source, R.id.lin_sensor, "field 'lin_sensor'", LinearLayout.class);
    activity.lin_wind = Utils.findRequiredViewAsType(source, R.id.lin_wind, "field 'lin_wind'", LinearLayout.class);
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseStateActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every field lets the views be released along with the binding; the list must name
    // the same fields the constructor assigned.
    activity.recyclerView = null;
    activity.recyclerView2 = null;
    activity.recyclerView3 = null;
    activity.recyclerView4 = null;
    activity.lin_state = null;
    activity.lin_sensor = null;
    activity.lin_wind = null;
    activity.tableBar = null;
    activity.tv_type = null;
  }
}
