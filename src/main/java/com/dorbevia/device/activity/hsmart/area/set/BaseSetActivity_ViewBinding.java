/*
 * Fills BaseSetActivity's multiStateView and recyclerView fields from its layout and clears them
 * again in unbind. Construction must come after the layout is in place, and unbind may run only
 * once per binding.
 */
package com.dorbevia.device.activity.hsmart.area.set;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;

/**
 * Binds BaseSetActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class BaseSetActivity_ViewBinding implements Unbinder {
  public BaseSetActivity target;

  /**
   * The search root is the window's decor view, which only holds these ids after setContentView,
   * so calling this earlier makes the first required lookup throw.
   */
  @UiThread
  public BaseSetActivity_ViewBinding(BaseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSetActivity_ViewBinding(final BaseSetActivity target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSetActivity target = this.target;
    // The first call nulls target just below, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerView = null;
  }
}
