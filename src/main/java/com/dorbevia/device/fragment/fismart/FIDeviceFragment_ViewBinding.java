/*
 * Connects FIDeviceFragment to its layout. The constructor fills five view fields from the root
 * view and sends clicks on lin1 to onViewClicked, and unbind undoes both.
 */
package com.dorbevia.device.fragment.fismart;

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

public class FIDeviceFragment_ViewBinding implements Unbinder {
  public FIDeviceFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View lin1View;

  @UiThread
  public FIDeviceFragment_ViewBinding(final FIDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.ivC1 = Utils.findRequiredViewAsType(source, R.id.ivC1, "field 'ivC1'", ImageView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    lin1View = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so a quick
    // double tap toggles the sensor list only once.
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
    FIDeviceFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.ivC1 = null;
    target.linTitle = null;
    target.multiStateView = null;

    // Removing the listener drops its reference to the fragment, which it holds through the final
    // target parameter.
    lin1View.setOnClickListener(null);
    lin1View = null;
  }
}
