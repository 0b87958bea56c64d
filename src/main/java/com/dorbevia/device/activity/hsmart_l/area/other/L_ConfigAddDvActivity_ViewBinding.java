/*
 * Binds L_ConfigAddDvActivity's recyclerView, tableBar, iv_add and multiStateView to views under a
 * source view, and sends iv_add clicks to the activity's no-argument onViewClicked. unbind nulls
 * these four fields and removes the iv_add listener.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_ConfigAddDvActivity_ViewBinding implements Unbinder {
  public L_ConfigAddDvActivity target;

  public View ivAddView;

  @UiThread
  public L_ConfigAddDvActivity_ViewBinding(L_ConfigAddDvActivity target) {
    // When no source is given, lookups start at the decor view, so the layout must already be in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_ConfigAddDvActivity_ViewBinding(final L_ConfigAddDvActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    // The lookup throws when iv_add is absent. The view is kept so unbind can still reach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, since iv_add is the one click target in this binding.
        target.onViewClicked();
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_ConfigAddDvActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.multiStateView = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
