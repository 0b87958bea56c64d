/*
 * Binds L_ConfigAreaActivity's view fields from a root view, routes clicks on iv1 and lin_parent
 * to onViewClicked, and undoes all of this on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content layout must be set first. Each lookup fails if
 * its id is absent or has the wrong type, and the error message names the field.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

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

/**
 * 配置区域
 */
public class L_ConfigAreaActivity_ViewBinding implements Unbinder {
  public L_ConfigAreaActivity target;

  /**
   * Kept so unbind can detach the click listeners set on these two views.
   */
  public View iv1View;
  public View linParentView;

  @UiThread
  public L_ConfigAreaActivity_ViewBinding(L_ConfigAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_ConfigAreaActivity_ViewBinding(final L_ConfigAreaActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    // ButterKnife's debouncing listener ignores a repeat click in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    linParentView = view;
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
    L_ConfigAreaActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.multiStateView = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity.
    iv1View.setOnClickListener(null);
    iv1View = null;
    linParentView.setOnClickListener(null);
    linParentView = null;
  }
}
