/*
 * Attaches the single RecyclerView from the inflated layout to the fragment's recyclerView1 field
 * and detaches it again on unbind. The binding keeps the fragment in target until unbind. Unbind
 * clears both target and the view field, so the fragment holds no view afterwards.
 */
package com.dorbevia.device.fragment.fismart.custom;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;

/**
 * Binds CustomSensorFragment's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class CustomSensorFragment_ViewBinding implements Unbinder {
  public CustomSensorFragment target;

  @UiThread
  public CustomSensorFragment_ViewBinding(final CustomSensorFragment target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSensorFragment target = this.target;
    // A null target means unbind already ran once, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
  }
}
