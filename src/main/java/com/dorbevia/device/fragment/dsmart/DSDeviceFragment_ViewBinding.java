/*
 * Connects a DSDeviceFragment to the views of its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up five views by id and stores them in the fragment's fields. It
 * also routes taps on lin1 to the fragment's no-argument onViewClicked. unbind undoes this once:
 * it drops the fragment reference, nulls those fields and detaches the click listener.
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

public class DSDeviceFragment_ViewBinding implements Unbinder {
  public DSDeviceFragment target;

  /**
   * Kept only so unbind can detach the listener, because the fragment has no field for lin1.
   */
  public View lin1View;

  @UiThread
  public DSDeviceFragment_ViewBinding(final DSDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails here instead of showing up later as a null field.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.ivC1 = Utils.findRequiredViewAsType(source, R.id.ivC1, "field 'ivC1'", ImageView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    lin1View = view;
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
    DSDeviceFragment target = this.target;
    // A second unbind fails fast, because this.target is nulled just below.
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
