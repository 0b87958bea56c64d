/*
 * Binds CQPlantFragment's state view and list to the views with matching ids, and sets both fields
 * back to null on unbind.
 */
package com.dorbevia.device.fragment.cq;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class CQPlantFragment_ViewBinding implements Unbinder {
  public CQPlantFragment target;

  @UiThread
  public CQPlantFragment_ViewBinding(CQPlantFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class makes findRequiredViewAsType fail with the quoted field
    // name as soon as the layout is bound.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CQPlantFragment target = this.target;
    // The target is cleared after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerView = null;
  }
}
