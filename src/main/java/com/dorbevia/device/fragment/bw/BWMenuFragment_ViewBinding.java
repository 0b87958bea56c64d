/*
 * Connects BWMenuFragment to its layout: the constructor finds multiStateView and recyclerView1 in
 * the source view and stores them in the fragment's fields, and unbind clears both fields and
 * drops the fragment reference.
 */
package com.dorbevia.device.fragment.bw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BWMenuFragment_ViewBinding implements Unbinder {
  public BWMenuFragment fragment;

  @UiThread
  public BWMenuFragment_ViewBinding(BWMenuFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without these views fails here, before onCreateView uses them.
    fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    fragment.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWMenuFragment fragment = this.fragment;
    // A second unbind throws, because the first call has already nulled the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.multiStateView = null;
    fragment.recyclerView1 = null;
  }
}
