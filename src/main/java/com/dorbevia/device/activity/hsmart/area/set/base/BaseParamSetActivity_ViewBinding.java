/*
 * Binds the tableBar field and the two RecyclerView fields of BaseParamSetActivity to the views
 * with matching ids, found under the window's decor view by default. All three fields are set back
 * to null on unbind.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class BaseParamSetActivity_ViewBinding implements Unbinder {
  public BaseParamSetActivity target;

  @UiThread
  public BaseParamSetActivity_ViewBinding(BaseParamSetActivity target) {
    // Searching the decor view means the activity's content view must already be set; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseParamSetActivity_ViewBinding(BaseParamSetActivity target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseParamSetActivity target = this.target;
    // Rejects a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
