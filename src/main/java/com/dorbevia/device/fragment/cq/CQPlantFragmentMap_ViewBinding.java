/*
 * Binds CQPlantFragmentMap's state view and list to views found by id in its layout, and sets both
 * fields to null on unbind.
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

public class CQPlantFragmentMap_ViewBinding implements Unbinder {
  public CQPlantFragmentMap target;

  @UiThread
  public CQPlantFragmentMap_ViewBinding(CQPlantFragmentMap target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another class, so a layout mismatch surfaces at bind time.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CQPlantFragmentMap target = this.target;
    // Calling unbind twice throws rather than clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerView = null;
  }
}
