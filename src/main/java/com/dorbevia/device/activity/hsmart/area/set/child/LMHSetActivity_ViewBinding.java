/*
 * Connects LMHSetActivity's tableBar and recyclerView to its layout through ButterKnife and nulls
 * them on unbind. A missing id makes the lookup throw with the field named in the message.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class LMHSetActivity_ViewBinding implements Unbinder {
  public LMHSetActivity target;

  @UiThread
  public LMHSetActivity_ViewBinding(LMHSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LMHSetActivity_ViewBinding(LMHSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LMHSetActivity target = this.target;
    // Nulling target right after this check makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
  }
}
