/*
 * Attaches ManualFragment's list, state view and tab bar from the inflated layout by id, failing
 * immediately if any is missing or of the wrong type. unbind clears them again.
 */
package com.dorbevia.device.fragment.hsmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class ManualFragment_ViewBinding implements Unbinder {
  public ManualFragment target;

  @UiThread
  public ManualFragment_ViewBinding(ManualFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualFragment target = this.target;
    // unbind may run once per binding; a second call throws because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.tableBar = null;
  }
}
