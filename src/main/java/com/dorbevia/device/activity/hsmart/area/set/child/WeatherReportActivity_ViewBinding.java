/*
 * Finds the activity's tableBar and recyclerView by id in a root view and assigns them, failing if
 * either is missing or has the wrong type. unbind clears both fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class WeatherReportActivity_ViewBinding implements Unbinder {
  public WeatherReportActivity target;

  @UiThread
  public WeatherReportActivity_ViewBinding(WeatherReportActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherReportActivity_ViewBinding(WeatherReportActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
