/*
 * Fills and clears ValveActionFragment's recyclerView field. The constructor finds
 * R.id.recyclerView in the source view and throws if it is missing or not a RecyclerView. unbind
 * nulls both the field and its own target, so a second call throws IllegalStateException.
 */
package com.dorbevia.device.fragment.sf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class ValveActionFragment_ViewBinding implements Unbinder {
  private ValveActionFragment target;

  @UiThread
  public ValveActionFragment_ViewBinding(ValveActionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValveActionFragment target = this.target;
    // The target reference is the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
