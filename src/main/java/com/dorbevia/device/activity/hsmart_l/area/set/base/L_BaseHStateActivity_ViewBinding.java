/*
 * Binds L_BaseHStateActivity's single view field, recyclerView, from the window's decor view or a
 * given root, and clears it on unbind. The lookup throws if the id is missing or the view is not a
 * RecyclerView, and a second unbind throws.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_BaseHStateActivity_ViewBinding implements Unbinder {
  public L_BaseHStateActivity target;

  @UiThread
  public L_BaseHStateActivity_ViewBinding(L_BaseHStateActivity target) {
      // Searching the decor view requires the content view to be set already.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseHStateActivity_ViewBinding(L_BaseHStateActivity target, View source) {
      this.target = target;

      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      L_BaseHStateActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recyclerView = null;
  }
}
