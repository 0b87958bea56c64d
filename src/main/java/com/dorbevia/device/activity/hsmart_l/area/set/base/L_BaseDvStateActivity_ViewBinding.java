/*
 * Connects L_BaseDvStateActivity's six view fields to views in its layout and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the whole
 * window. The two-argument one searches any given root view.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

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

public class L_BaseDvStateActivity_ViewBinding implements Unbinder {
  public L_BaseDvStateActivity target;

  @UiThread
  public L_BaseDvStateActivity_ViewBinding(L_BaseDvStateActivity target) {
      // Uses the window's decor view as the search root, so the activity's layout must already be
      // set when this runs.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseDvStateActivity_ViewBinding(L_BaseDvStateActivity target, View source) {
      this.target = target;

      // Each lookup throws an exception naming the field if the id is absent under source or the
      // view is not of the requested class.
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
      L_BaseDvStateActivity target = this.target;
      // A second unbind throws here, because the first one set this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tableBar = null;
      target.recyclerView = null;
      target.recyclerView2 = null;
      target.lin_parent = null;
      target.tv2 = null;
      target.tv_sd = null;
  }
}
