/*
 * Connects AlarmNowFragment to its layout. The constructor finds the required RecyclerView in the
 * source view and assigns it to the fragment. unbind clears the reference, and a repeated unbind
 * throws IllegalStateException.
 */
package com.dorbevia.device.fragment.base.hk;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class AlarmNowFragment_ViewBinding implements Unbinder {
  public AlarmNowFragment target;

  @UiThread
  public AlarmNowFragment_ViewBinding(AlarmNowFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
