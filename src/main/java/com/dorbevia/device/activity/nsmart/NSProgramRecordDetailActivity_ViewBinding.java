/*
 * Binds NSProgramRecordDetailActivity's two views, recyclerView and linWater, found under the
 * window's decor view or a given root. unbind() nulls them again and throws if called a second
 * time.
 */
package com.dorbevia.device.activity.nsmart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NSProgramRecordDetailActivity_ViewBinding implements Unbinder {
  public NSProgramRecordDetailActivity activity;

  @UiThread
  public NSProgramRecordDetailActivity_ViewBinding(NSProgramRecordDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NSProgramRecordDetailActivity_ViewBinding(NSProgramRecordDetailActivity activity,
      View source) {
    this.activity = activity;

    // Both lookups throw if the id is missing or the view has the wrong type; no click listeners
    // are attached, so unbind() only nulls fields.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.linWater = Utils.findRequiredViewAsType(source, R.id.lin_water, "field 'linWater'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSProgramRecordDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.linWater = null;
  }
}
