/*
 * Connects JWsetActivity's tableBar and recyclerView fields to views in its layout through
 * ButterKnife, and clears them again on unbind; if either id is absent, the lookup throws an
 * exception whose message names the field.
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

public class JWsetActivity_ViewBinding implements Unbinder {
  public JWsetActivity target;

  @UiThread
  public JWsetActivity_ViewBinding(JWsetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JWsetActivity_ViewBinding(JWsetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JWsetActivity target = this.target;
    // A null target means unbind has already run, so a second call throws here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
