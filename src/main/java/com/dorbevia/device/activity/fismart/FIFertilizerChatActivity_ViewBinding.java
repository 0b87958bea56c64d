/*
 * Binds FIFertilizerChatActivity's fragment_container FrameLayout to its fragmentContainer field,
 * and clears that field on unbind.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FIFertilizerChatActivity_ViewBinding implements Unbinder {
  public FIFertilizerChatActivity target;

  @UiThread
  public FIFertilizerChatActivity_ViewBinding(FIFertilizerChatActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIFertilizerChatActivity_ViewBinding(FIFertilizerChatActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FIFertilizerChatActivity target = this.target;
    // A second call to unbind throws, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
