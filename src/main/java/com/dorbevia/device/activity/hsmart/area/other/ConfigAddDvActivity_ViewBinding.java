/*
 * Binds ConfigAddDvActivity's recycler view, table bar, add button, state view and line text to
 * views found by id, by default under the window's decor view. Clicks on iv_add go through a
 * debouncing listener to onViewClicked, which takes no argument. unbind clears the fields and that
 * listener and throws if run twice.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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

public class ConfigAddDvActivity_ViewBinding implements Unbinder {
  public ConfigAddDvActivity target;

  /**
   * Kept so unbind can detach the iv_add listener.
   */
  public View view1651;

  @UiThread
  public ConfigAddDvActivity_ViewBinding(ConfigAddDvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAddDvActivity_ViewBinding(final ConfigAddDvActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view1651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAddDvActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.multiStateView = null;
    target.tvLine = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    view1651.setOnClickListener(null);
    view1651 = null;
  }
}
