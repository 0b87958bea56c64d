/*
 * Connects CustomSensorFragment's recyclerView1 and multiStateView to views inside the given root
 * view, and releases them in unbind. A missing view id, or one of the wrong type, makes the
 * constructor fail through Utils.findRequiredViewAsType. unbind nulls the target first, so calling
 * it twice throws IllegalStateException.
 */
package com.dorbevia.device.fragment.ismart_a.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class CustomSensorFragment_ViewBinding implements Unbinder {
  public CustomSensorFragment target;

  @UiThread
  public CustomSensorFragment_ViewBinding(CustomSensorFragment target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSensorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.multiStateView = null;
  }
}
