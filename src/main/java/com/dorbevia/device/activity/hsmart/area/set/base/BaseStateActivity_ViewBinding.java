/*
 * Finds the state screen's four RecyclerViews, three LinearLayouts, a TableBar and a TextView by
 * id, and assigns them to the matching BaseStateActivity fields. It searches the window's decor
 * view unless another root view is passed, so the content view must be set before construction.
 * unbind releases all nine view references and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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

public class BaseStateActivity_ViewBinding implements Unbinder {
  public BaseStateActivity target;

  @UiThread
  public BaseStateActivity_ViewBinding(BaseStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseStateActivity_ViewBinding(BaseStateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the layout or
    // its view has another type, so the layout must contain all nine ids.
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
    BaseStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target marks this binder as spent; the fields are then nulled so the activity
    // holds no views after unbind.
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
