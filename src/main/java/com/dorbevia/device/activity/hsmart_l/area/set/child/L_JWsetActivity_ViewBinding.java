/*
 * Looks up only the tab bar and the list of an L_JWsetActivity inside a root view, by default the
 * window's decor view, and stores them in the activity's fields. No click handlers are bound here.
 * unbind nulls both fields, and a second call throws.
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

public class L_JWsetActivity_ViewBinding implements Unbinder {
  public L_JWsetActivity activity;

  @UiThread
  public L_JWsetActivity_ViewBinding(L_JWsetActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public L_JWsetActivity_ViewBinding(L_JWsetActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is missing or the view is of another class.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_JWsetActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tableBar = null;
    activity.recyclerView = null;
  }
}
