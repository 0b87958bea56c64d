/*
 * Looks up the two TableBars and three RecyclerViews of an L_BaseDvSetActivity by id inside a root
 * view and stores them in its fields; unbind sets them back to null. The one-argument constructor
 * takes the window's decor view as the root, so the content view must already be set.
 * Utils.findRequiredViewAsType fails when an id is absent or the view has another type.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * 逻辑：
 * 该类作用控件的绑定逻辑
 * 作用：
 * 绑定设备参数设置界面的控件。
 */
public class L_BaseDvSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, so a second unbind finds null and throws IllegalStateException.
   */
  public L_BaseDvSetActivity target;

  @UiThread
  public L_BaseDvSetActivity_ViewBinding(L_BaseDvSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseDvSetActivity_ViewBinding(L_BaseDvSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseDvSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is marked as unbound before its fields are reset.
    this.target = null;

    target.tableBar = null;
    target.tableBar2 = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
  }
}
