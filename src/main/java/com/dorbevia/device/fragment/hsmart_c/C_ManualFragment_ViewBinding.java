/*
 * Looks up the fragment's recyclerView and multiStateView in the inflated layout and assigns them,
 * then clears them again on unbind. findRequiredViewAsType fails at bind time if either id is
 * missing or has another type.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class C_ManualFragment_ViewBinding implements Unbinder {
  public C_ManualFragment target;

  @UiThread
  public C_ManualFragment_ViewBinding(C_ManualFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_ManualFragment target = this.target;
    // A second unbind throws rather than clearing twice; after unbind both fragment fields are
    // null, which the fragment's null checks rely on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
