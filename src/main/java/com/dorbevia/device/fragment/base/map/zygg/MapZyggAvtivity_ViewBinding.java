/*
 * Binds the activity's fragment frame, searching from the decor view, and clears the field on
 * unbind. A second unbind throws, because target is nulled before the field.
 */
package com.dorbevia.device.fragment.base.map.zygg;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class MapZyggAvtivity_ViewBinding implements Unbinder {
  public MapZyggAvtivity target;

  @UiThread
  public MapZyggAvtivity_ViewBinding(MapZyggAvtivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapZyggAvtivity_ViewBinding(MapZyggAvtivity target, View source) {
    this.target = target;

    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapZyggAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragment = null;
  }
}
