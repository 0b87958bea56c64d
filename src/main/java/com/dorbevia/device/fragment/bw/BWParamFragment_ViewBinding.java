/*
 * Connects BWParamFragment to its layout: the constructor fills the recyclerView1 and
 * multiStateView fields and routes clicks on btn_save to the fragment's no-argument onViewClicked.
 * unbind reverses both steps: it clears the fields, detaches the listener and drops the fragment
 * reference.
 */
package com.dorbevia.device.fragment.bw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BWParamFragment_ViewBinding implements Unbinder {
  public BWParamFragment fragment;

  /**
   * This reference is kept so that unbind can remove the click listener set in the constructor.
   */
  public View btnSaveView;

  @UiThread
  public BWParamFragment_ViewBinding(final BWParamFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses further clicks until the main thread re-enables them,
    // so a rapid double tap on save calls onViewClicked once.
    btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BWParamFragment fragment = this.fragment;
    // A second unbind throws, because the first call has already nulled the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView1 = null;
    fragment.multiStateView = null;

    // Detaching the listener stops the button from calling into a fragment whose bindings are
    // gone.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
