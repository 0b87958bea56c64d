/*
 * Looks up tvName and recyclerView in the activity's view tree, writes them into the activity's
 * fields, and sets them back to null on unbind.
 */
package com.dorbevia.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.home.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  public DeviceDetailActivity activity;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity activity) {
    // Uses the window's decor view as the search root, so both views must be in the activity's
    // current layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and puts
    // the field description in its error.
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity activity = this.activity;
    // A second unbind throws here, because the first one sets activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tvName = null;
    activity.recyclerView = null;
  }
}
