/*
 * Binds ConfigAreaActivity's views for ButterKnife. Each view is looked up by id under a root view
 * and assigned to the matching field; the lookup fails with the given description when a view is
 * missing. iv1 and lin_parent get debouncing click listeners that both forward to onViewClicked.
 * unbind clears the fields and those listeners, and it may run only once.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class ConfigAreaActivity_ViewBinding implements Unbinder {
  private ConfigAreaActivity target;

  private View iv1ClickView;
  private View linParentClickView;

  @UiThread
  public ConfigAreaActivity_ViewBinding(ConfigAreaActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAreaActivity_ViewBinding(final ConfigAreaActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    // The click view is kept so unbind can detach its listener.
    iv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    linParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAreaActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.multiStateView = null;

    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    linParentClickView.setOnClickListener(null);
    linParentClickView = null;
  }
}
