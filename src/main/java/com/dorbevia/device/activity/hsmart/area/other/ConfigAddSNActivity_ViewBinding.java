/*
 * Binds ConfigAddSNActivity's recycler view, table bar, add button and state view to views found
 * by id, by default under the window's decor view. Debounced clicks on iv_add go to the
 * no-argument onViewClicked. unbind clears those fields and the listener; a second call throws
 * because target is already null.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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

public class ConfigAddSNActivity_ViewBinding implements Unbinder {
  public ConfigAddSNActivity target;

  /**
   * Held only so unbind can remove the listener from iv_add.
   */
  public View view1651;

  @UiThread
  public ConfigAddSNActivity_ViewBinding(ConfigAddSNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAddSNActivity_ViewBinding(final ConfigAddSNActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw instead of leaving the field null.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAddSNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.multiStateView = null;

    // The listener is removed before the reference is dropped, so clicks no longer reach the
    // activity.
    view1651.setOnClickListener(null);
    view1651 = null;
  }
}
