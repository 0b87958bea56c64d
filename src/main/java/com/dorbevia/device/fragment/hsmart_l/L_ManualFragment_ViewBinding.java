/*
 * Binds the recycler view, page-state view and zone tab bar of an inflated layout onto an
 * L_ManualFragment, using required, type-checked lookups by id. unbind() clears the same three
 * fields and can run once, because it drops its target first and throws if called again.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_ManualFragment_ViewBinding implements Unbinder {
  public L_ManualFragment target;

  @UiThread
  public L_ManualFragment_ViewBinding(L_ManualFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_ManualFragment target = this.target;
    // Guards against a second unbind, since the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.tableBar = null;
  }
}
