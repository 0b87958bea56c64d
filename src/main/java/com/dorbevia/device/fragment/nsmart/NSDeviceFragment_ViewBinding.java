/*
 * Connects NSDeviceFragment to its inflated layout. The constructor looks up each annotated view
 * by id into the fragment's fields and routes clicks on lin1 through a debouncing listener to
 * onViewClicked. unbind reverses both.
 */
package com.dorbevia.device.fragment.nsmart;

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

public class NSDeviceFragment_ViewBinding implements Unbinder {
  public NSDeviceFragment target;

  public View lin1View;

  @UiThread
  public NSDeviceFragment_ViewBinding(final NSDeviceFragment target, View source) {
    // The target is kept so unbind can clear its fields later; a null target marks the bindings as
    // cleared.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the string
    // names the field in that error.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.ivC1 = Utils.findRequiredViewAsType(source, R.id.ivC1, "field 'ivC1'", ImageView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    // The click view is kept so unbind can detach its listener.
    lin1View = view;
    // The debouncing listener drops a rapid repeat click, so onViewClicked does not toggle twice
    // from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NSDeviceFragment target = this.target;
    // A second unbind throws instead of clearing again. The target is read into a local and the
    // field is nulled before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.ivC1 = null;
    target.linTitle = null;
    target.multiStateView = null;

    lin1View.setOnClickListener(null);
    lin1View = null;
  }
}
