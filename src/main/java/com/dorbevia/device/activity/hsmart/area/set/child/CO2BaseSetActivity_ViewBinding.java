/*
 * Fills CO2BaseSetActivity's recyclerView and tableBar fields from its layout, and releases them
 * in unbind, which may run only once per binding.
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

/**
 * Binds CO2BaseSetActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class CO2BaseSetActivity_ViewBinding implements Unbinder {
  public CO2BaseSetActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * runs; otherwise the recyclerView lookup throws first.
   */
  @UiThread
  public CO2BaseSetActivity_ViewBinding(CO2BaseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CO2BaseSetActivity_ViewBinding(final CO2BaseSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CO2BaseSetActivity target = this.target;
    // Target is nulled just below, so calling unbind twice throws here; a subclass that overrides
    // unbind must call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
  }
}
