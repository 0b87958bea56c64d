/*
 * Implements the ButterKnife binding that ButterKnife.bind(this) creates for
 * SetDeviceTimeActivity. It finds the activity's five @BindView views by id under a root view and
 * assigns them to its fields, and unbind later sets those fields back to null.
 */
package com.dorbevia.device.activity.hk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class SetDeviceTimeActivity_ViewBinding implements Unbinder {
  private SetDeviceTimeActivity target;

  @UiThread
  public SetDeviceTimeActivity_ViewBinding(SetDeviceTimeActivity target) {
    // This single-argument form uses the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDeviceTimeActivity_ViewBinding(SetDeviceTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch fails as soon as binding runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_State, "field 'tvDeviceState'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDeviceTimeActivity target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linParent = null;
    target.action = null;
    target.tvDeviceState = null;
    target.multiStateView = null;
  }
}
