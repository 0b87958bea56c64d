/*
 * Looks up six views of C_BaseDvStateActivity by id: two lists, a container, the title bar and two
 * text views. It stores them in the activity's fields, and unbind sets all six back to null once.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * Binds C_BaseDvStateActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class C_BaseDvStateActivity_ViewBinding implements Unbinder {
  public C_BaseDvStateActivity target;

  /**
   * Roots the lookups at the decor view, which only holds these ids after setContentView.
   */
  @UiThread
  public C_BaseDvStateActivity_ViewBinding(C_BaseDvStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseDvStateActivity_ViewBinding(final C_BaseDvStateActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or wrongly typed view, so the fields
    // after it stay unset when construction fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseDvStateActivity target = this.target;
    // A cleared binding has a null target, so a repeated call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_parent = null;
    target.tableBar = null;
    target.tv2 = null;
    target.tv_sd = null;
    target.recyclerView2 = null;
  }
}
