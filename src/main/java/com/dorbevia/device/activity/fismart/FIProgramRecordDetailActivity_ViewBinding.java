/*
 * Finds the activity's four required views in a root view and stores them in its fields, then sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root. A second unbind throws because target has already been cleared.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class FIProgramRecordDetailActivity_ViewBinding implements Unbinder {
  public FIProgramRecordDetailActivity target;

  @UiThread
  public FIProgramRecordDetailActivity_ViewBinding(FIProgramRecordDetailActivity target) {
    // Requires the content view to be set already, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIProgramRecordDetailActivity_ViewBinding(FIProgramRecordDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails fast, throwing when a view id is missing or has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linWater = Utils.findRequiredViewAsType(source, R.id.lin_water, "field 'linWater'", LinearLayout.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FIProgramRecordDetailActivity target = this.target;
    // Fails instead of silently repeating, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linWater = null;
    target.fragment_container = null;
    target.tableBar = null;
  }
}
