/*
 * Assigns C_BaseParamSetActivity's two RecyclerViews, its TableBar and the lin_other container
 * from the layout. unbind nulls the same four fields, so the activity holds no view references
 * after release.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * Binds C_BaseParamSetActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class C_BaseParamSetActivity_ViewBinding implements Unbinder {
  public C_BaseParamSetActivity target;

  /**
   * The decor view is the search root, so run this only after the activity's layout is set.
   */
  @UiThread
  public C_BaseParamSetActivity_ViewBinding(C_BaseParamSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseParamSetActivity_ViewBinding(final C_BaseParamSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    // The linOther field is bound from lin_other; the other three ids match their field names.
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseParamSetActivity target = this.target;
    // A second unbind fails here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tableBar = null;
    target.linOther = null;
  }
}
