/*
 * Stores the RecyclerView found in ParamSetFragment's layout in the fragment's recyclerView field;
 * unbind clears that field and the target, and throws if called a second time.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class ParamSetFragment_ViewBinding implements Unbinder {
  public ParamSetFragment target;

  @UiThread
  public ParamSetFragment_ViewBinding(ParamSetFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id, so binding must happen after inflation.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ParamSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
