/*
 * Assigns four views of a BaseTimeSetActivity by looking up their ids under a root view, and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the activity's content must already be set. Each lookup throws if the id is missing or the view
 * has another type.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class BaseTimeSetActivity_ViewBinding implements Unbinder {
  public BaseTimeSetActivity target;

  @UiThread
  public BaseTimeSetActivity_ViewBinding(BaseTimeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTimeSetActivity_ViewBinding(BaseTimeSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.lin_param = Utils.findRequiredViewAsType(source, R.id.lin_param, "field 'lin_param'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTimeSetActivity target = this.target;
    // Unbind works only once: the target is cleared just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tableBar = null;
    target.lin_param = null;
  }
}
