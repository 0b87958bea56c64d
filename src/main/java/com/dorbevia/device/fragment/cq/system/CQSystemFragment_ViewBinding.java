/*
 * Binds and unbinds the recyclerView1 field of a CQSystemFragment. The constructor looks the view
 * up in source by id and fails if it is missing or of the wrong type. unbind nulls both the field
 * and the target reference, and a second call throws IllegalStateException.
 */
package com.dorbevia.device.fragment.cq.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CQSystemFragment_ViewBinding implements Unbinder {
  public CQSystemFragment target;

  @UiThread
  public CQSystemFragment_ViewBinding(CQSystemFragment target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CQSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
  }
}
