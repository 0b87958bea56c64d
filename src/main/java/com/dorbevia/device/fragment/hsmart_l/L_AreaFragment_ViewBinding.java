/*
 * Binds four views of an inflated layout onto the fields of an L_AreaFragment and later clears
 * them. The constructor looks each view up by id with a required, type-checked lookup, so a
 * missing or mistyped view fails at bind time. unbind() nulls the same four fields.
 */
package com.dorbevia.device.fragment.hsmart_l;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class L_AreaFragment_ViewBinding implements Unbinder {
  public L_AreaFragment target;

  @UiThread
  public L_AreaFragment_ViewBinding(L_AreaFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_AreaFragment target = this.target;
    // A second unbind() throws here, because the stored target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.btnSwich = null;
    target.linModel = null;
  }
}
