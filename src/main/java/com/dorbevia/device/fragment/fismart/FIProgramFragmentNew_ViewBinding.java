/*
 * Binds the fragment's two lists, its state view and its add button by id, and sends add-button
 * clicks to onViewClicked. The constructor fills the fragment's fields. unbind clears those fields
 * and the click listener, and may run only once.
 */
package com.dorbevia.device.fragment.fismart;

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

public class FIProgramFragmentNew_ViewBinding implements Unbinder {

  public  FIProgramFragmentNew target;

  private View ivAddView;

  @UiThread
  public FIProgramFragmentNew_ViewBinding(final FIProgramFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener ignores a click that follows right after another one, so rapid
    // taps don't open several add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FIProgramFragmentNew target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.multiStateView = null;
    target.iv_add = null;

    // Removing the listener means the view no longer holds the anonymous listener, which refers
    // back to the fragment.
    ivAddView.setOnClickListener(null);
    ivAddView = null;

  }
}
