/*
 * Finds the recyclerView, tableBar, iv_add and multiStateView views by id and stores them in
 * C_ConfigAddSNActivity's fields, wiring taps on iv_add to the activity's no-argument
 * onViewClicked() through a debouncing listener. All lookups happen in the constructor; unbind()
 * reverses them by nulling the fields and detaching the listener, and may be called only once per
 * binding.
 */
package com.dorbevia.device.activity.hsmart_c.other;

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

public class C_ConfigAddSNActivity_ViewBinding implements Unbinder {
  public C_ConfigAddSNActivity target;

  public View viewIvAdd;

  @UiThread
  public C_ConfigAddSNActivity_ViewBinding(C_ConfigAddSNActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_ConfigAddSNActivity_ViewBinding(final C_ConfigAddSNActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    // Held so unbind() can detach the listener, which captures the activity.
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_ConfigAddSNActivity target = this.target;
    // A second call fails here instead of dereferencing viewIvAdd, already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.multiStateView = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
