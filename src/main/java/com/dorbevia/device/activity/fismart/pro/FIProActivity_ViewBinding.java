/*
 * Binds the tableBar view into an FIProActivity and clears it again on unbind.
 */
package com.dorbevia.device.activity.fismart.pro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class FIProActivity_ViewBinding implements Unbinder {
  public FIProActivity target;

  @UiThread
  public FIProActivity_ViewBinding(FIProActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIProActivity_ViewBinding(FIProActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tableBar view or that view is not a TableBar.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FIProActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
  }
}
