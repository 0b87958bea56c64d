/*
 * ButterKnife-style view binding for DsProgramFragment. The constructor finds the five required
 * views in source and stores them in the fragment's fields, and it wires iv_add to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and it throws if it
 * is called a second time.
 */
package com.dorbevia.device.fragment.dsmart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class DsProgramFragment_ViewBinding implements Unbinder {
  public DsProgramFragment target;

  /**
   * The iv_add view is kept here as well so that unbind can detach its click listener.
   */
  public View viewIvAdd;

  @UiThread
  public DsProgramFragment_ViewBinding(final DsProgramFragment target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.lin_content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    viewIvAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(viewIvAdd, R.id.iv_add, "field 'iv_add'", ImageView.class);
    // The debouncing listener suppresses rapid repeated taps before forwarding a click to
    // onViewClicked.
    viewIvAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DsProgramFragment target = this.target;
    // The first unbind clears target, so any later call fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView1 = null;
    target.lin_content = null;
    target.multiStateView = null;
    target.iv_add = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
