/*
 * Connects the activity's recyclerView and multiStateView fields to the views with matching ids,
 * searching the window's decor view when only the activity is given. Utils.findRequiredViewAsType
 * fails when an id is missing or has the wrong type. unbind clears both fields and the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class ValveCombinationActivity_ViewBinding implements Unbinder {
  public ValveCombinationActivity target;

  @UiThread
  public ValveCombinationActivity_ViewBinding(ValveCombinationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValveCombinationActivity_ViewBinding(ValveCombinationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValveCombinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
