/*
 * Binds DSProgramRecordDetailActivity's recyclerView and linWater to their layout views and
 * releases them on unbind. Neither view gets a listener, so unbind only nulls the two fields.
 */
package com.dorbevia.device.activity.dsmart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class DSProgramRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public DSProgramRecordDetailActivity target;

  @UiThread
  public DSProgramRecordDetailActivity_ViewBinding(DSProgramRecordDetailActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DSProgramRecordDetailActivity_ViewBinding(DSProgramRecordDetailActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws IllegalStateException naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linWater = Utils.findRequiredViewAsType(source, R.id.lin_water, "field 'linWater'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSProgramRecordDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linWater = null;
  }
}
