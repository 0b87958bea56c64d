/*
 * Binds an A_ConfigAddDvActivity's five view fields to its layout and releases them. The
 * constructor finds each required view by id, and only iv_add gets a debouncing click listener
 * that calls the activity's no-argument onViewClicked. unbind nulls the fields, removes that
 * listener and throws if it is called again.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_ConfigAddDvActivity_ViewBinding implements Unbinder {
  public A_ConfigAddDvActivity target;

  public View iv_addClickView;

  @UiThread
  public A_ConfigAddDvActivity_ViewBinding(A_ConfigAddDvActivity target) {
    // Looks up views across the window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ConfigAddDvActivity_ViewBinding(final A_ConfigAddDvActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    // The same lookup result is both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    iv_addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so it cannot tell which view was clicked; iv_add is the only
        // view wired to it.
        target.onViewClicked();
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_ConfigAddDvActivity target = this.target;
    // Guards against a second unbind on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.multiStateView = null;
    target.tvLine = null;

    // Clearing the listener drops the view's reference to the activity.
    iv_addClickView.setOnClickListener(null);
    iv_addClickView = null;
  }
}
