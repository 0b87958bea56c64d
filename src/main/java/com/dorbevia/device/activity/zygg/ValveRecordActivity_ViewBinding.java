/*
 * Binds ValveRecordActivity's recyclerView and linWater fields to the views with those ids. The
 * views are searched under the window's decor view when only the activity is given, and a missing
 * id or wrong type throws during construction. unbind nulls both fields and the stored target.
 */
package com.dorbevia.device.activity.zygg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class ValveRecordActivity_ViewBinding implements Unbinder {
  public ValveRecordActivity target;

  @UiThread
  public ValveRecordActivity_ViewBinding(ValveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValveRecordActivity_ViewBinding(ValveRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linWater = Utils.findRequiredViewAsType(source, R.id.lin_water, "field 'linWater'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValveRecordActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linWater = null;
  }
}
