/*
 * Binds the single recyclerView of L_BaseAlarmActivity by id and clears it on unbind; calling
 * unbind a second time throws.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;

/**
 * Binds L_BaseAlarmActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class L_BaseAlarmActivity_ViewBinding implements Unbinder {
  public L_BaseAlarmActivity target;

  /**
   * Looks in the decor view, so this must follow setContentView; a missing recyclerView id throws
   * an exception naming the field.
   */
  @UiThread
  public L_BaseAlarmActivity_ViewBinding(L_BaseAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseAlarmActivity_ViewBinding(final L_BaseAlarmActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field leaves the activity no reference to the list view after release.
    target.recyclerView = null;
  }
}
