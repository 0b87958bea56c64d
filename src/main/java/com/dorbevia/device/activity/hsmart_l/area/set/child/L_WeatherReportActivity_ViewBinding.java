/*
 * Binds the activity's tab bar and list from a root view into its fields, using the activity
 * window's decor view when no root is given, and clears them again in unbind. Each lookup throws
 * if the view is missing or has another type.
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

public class L_WeatherReportActivity_ViewBinding implements Unbinder {
  public L_WeatherReportActivity target;

  @UiThread
  public L_WeatherReportActivity_ViewBinding(L_WeatherReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_WeatherReportActivity_ViewBinding(L_WeatherReportActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_WeatherReportActivity target = this.target;
    // Calling unbind twice fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
