/*
 * Binds six views of BaseDvStateActivity (a tab bar, two lists, a container and two text views)
 * into its fields, and clears them on unbind. The one-argument form searches the activity's decor
 * view. Every lookup is required, so a missing id or a view of another class throws at
 * construction, with the field name in the message.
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

public class BaseDvStateActivity_ViewBinding implements Unbinder {
  public BaseDvStateActivity target;

  @UiThread
  public BaseDvStateActivity_ViewBinding(BaseDvStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDvStateActivity_ViewBinding(BaseDvStateActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDvStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at once with the "already cleared"
    // error.
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.lin_parent = null;
    target.tv2 = null;
    target.tv_sd = null;
  }
}
