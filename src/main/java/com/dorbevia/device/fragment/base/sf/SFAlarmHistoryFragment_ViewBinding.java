/*
 * Binds SFAlarmHistoryFragment's RecyclerView from the layout and throws if the view is missing.
 * unbind nulls that view and the target, so a second unbind throws IllegalStateException.
 */
package com.dorbevia.device.fragment.base.sf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class SFAlarmHistoryFragment_ViewBinding implements Unbinder {
  public SFAlarmHistoryFragment target;

  @UiThread
  public SFAlarmHistoryFragment_ViewBinding(SFAlarmHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFAlarmHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
