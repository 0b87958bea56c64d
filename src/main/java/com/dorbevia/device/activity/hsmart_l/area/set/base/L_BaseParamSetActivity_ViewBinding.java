/*
 * Binds L_BaseParamSetActivity's tableBar and two RecyclerViews from the window's decor view or a
 * given root, and nulls them on unbind. Each lookup throws if its id is missing or the view has
 * another type.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_BaseParamSetActivity_ViewBinding implements Unbinder {
  public L_BaseParamSetActivity target;

  @UiThread
  public L_BaseParamSetActivity_ViewBinding(L_BaseParamSetActivity target) {
      // The decor view covers the whole window, so the activity's layout must already be set.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseParamSetActivity_ViewBinding(L_BaseParamSetActivity target, View source) {
      this.target = target;

      target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      L_BaseParamSetActivity target = this.target;
      // Guards against a second unbind. this.target is nulled before the fields, so this check
      // trips on any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tableBar = null;
      target.recyclerView = null;
      target.recyclerView2 = null;
  }
}
