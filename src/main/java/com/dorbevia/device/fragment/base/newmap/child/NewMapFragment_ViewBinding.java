/*
 * Binds the fragment's Baidu map view from the given root and clears that field on unbind; a
 * second unbind throws.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorbevia.device.R;

public class NewMapFragment_ViewBinding implements Unbinder {
  public NewMapFragment target;

  @UiThread
  public NewMapFragment_ViewBinding(NewMapFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the map id or the view found there is not a MapView.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
