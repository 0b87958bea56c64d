/*
 * Finds the three views that FarmDetailActivity marks with @BindView, assigns them to its fields,
 * and nulls those fields again on unbind.
 */
package com.dorbevia.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.home.R;

public class FarmDetailActivity_ViewBinding implements Unbinder {
  public FarmDetailActivity target;

  @UiThread
  public FarmDetailActivity_ViewBinding(FarmDetailActivity target) {
    // The one-argument form looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmDetailActivity_ViewBinding(FarmDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and uses the given field description in its error if the view
    // is missing or has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmDetailActivity target = this.target;
    // A binding can be released only once. A second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
