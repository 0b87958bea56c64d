/*
 * Binds the fragment's recyclerView1 field to the view with that ID in the inflated root and sets
 * it back to null on unbind.
 */
package com.dorbevia.device.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class DemoFragment2_ViewBinding implements Unbinder {
  public DemoFragment2 fragment;

  @UiThread
  public DemoFragment2_ViewBinding(DemoFragment2 fragment, View view) {
    this.fragment = fragment;
    // Fails at bind time if the ID is missing or the view is not a RecyclerView.
    fragment.recyclerView1=  Utils.findRequiredViewAsType(view, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoFragment2 fragment = this.fragment;
    // A second unbind throws here, since this.fragment is already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.recyclerView1=null;
  }
}
