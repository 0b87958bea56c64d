/*
 * Connects LMSetActivity's tableBar and its two recycler views, recyclerView and recyclerView2, to
 * its layout through ButterKnife, then nulls all three on unbind. A missing id makes the lookup
 * throw with the field named in the message.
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

public class LMSetActivity_ViewBinding implements Unbinder {
  public LMSetActivity target;

  @UiThread
  public LMSetActivity_ViewBinding(LMSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LMSetActivity_ViewBinding(LMSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LMSetActivity target = this.target;
    // Unbind is allowed once only: target is cleared right after this check, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
