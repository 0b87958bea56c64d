/*
 * Connects the activity's tableBar and recyclerView fields to views found under a root view, which
 * by default is the window's decor view. unbind clears them again and may run only once per
 * binding.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class C_WeatherReportActivity_ViewBinding implements Unbinder {
  public C_WeatherReportActivity activity;

  @UiThread
  public C_WeatherReportActivity_ViewBinding(C_WeatherReportActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public C_WeatherReportActivity_ViewBinding(C_WeatherReportActivity activity, View source) {
    this.activity = activity;

    // Each lookup raises an exception if the id is missing or the view has another type. A layout
    // without these views therefore fails at bind time rather than on first use.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_WeatherReportActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tableBar = null;
    activity.recyclerView = null;
  }
}
