/*
 * Fills L_BaseSetActivity's multiStateView and recyclerView from its layout and clears both on
 * unbind, which may run once.
 */
package com.dorbevia.device.activity.hsmart_l.area.set;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;

/**
 * Binds L_BaseSetActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class L_BaseSetActivity_ViewBinding implements Unbinder {
  public L_BaseSetActivity target;

  @UiThread
  public L_BaseSetActivity_ViewBinding(L_BaseSetActivity target) {
    // Uses the decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseSetActivity_ViewBinding(final L_BaseSetActivity target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // Unlike the similar BaseSetActivity binding, the list comes from the id rv, not recyclerView,
    // so a layout with only recyclerView fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseSetActivity target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerView = null;
  }
}
