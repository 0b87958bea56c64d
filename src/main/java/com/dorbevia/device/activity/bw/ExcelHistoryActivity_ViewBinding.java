/*
 * Binds an ExcelHistoryActivity's list and page-state views to its fields with ButterKnife, then
 * clears them on unbind. The one-argument constructor searches the window's decor view. unbind may
 * run once, and after it both target fields are null.
 */
package com.dorbevia.device.activity.bw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class ExcelHistoryActivity_ViewBinding implements Unbinder {
  public ExcelHistoryActivity target;

  @UiThread
  public ExcelHistoryActivity_ViewBinding(ExcelHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcelHistoryActivity_ViewBinding(ExcelHistoryActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type throws here, so the layout
    // must hold a RecyclerView and a MultiStateView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcelHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
