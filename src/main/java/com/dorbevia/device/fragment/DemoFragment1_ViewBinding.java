/*
 * Binds the fragment's multiStateView and tv fields to views found by ID in the inflated root, and
 * sets them back to null on unbind.
 */
package com.dorbevia.device.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class DemoFragment1_ViewBinding implements Unbinder {
  public DemoFragment1 fragment;

  @UiThread
  public DemoFragment1_ViewBinding(DemoFragment1 fragment, View view) {
    this.fragment = fragment;
    // findRequiredViewAsType fails at bind time if the ID is absent or the view has another type.
    fragment.multiStateView=  Utils.findRequiredViewAsType(view, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    fragment.tv=Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoFragment1 fragment = this.fragment;
    // Clearing this.fragment first makes a second unbind throw instead of silently repeating.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.multiStateView=null;
    fragment.tv=null;
  }
}
