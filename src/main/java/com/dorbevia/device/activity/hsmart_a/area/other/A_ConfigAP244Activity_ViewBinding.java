/*
 * Connects an A_ConfigAP244Activity to the views in its layout and clears them again. The
 * constructor looks up each required view by id, stores it in the activity's fields, and routes
 * clicks on iv1 and lin_parent to onViewClicked through debouncing listeners. It keeps those two
 * views so unbind can detach their listeners. unbind nulls every bound field and listener and may
 * run only once.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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

public class A_ConfigAP244Activity_ViewBinding implements Unbinder {
  public A_ConfigAP244Activity target;

  public View iv1ClickView;

  public View linParentClickView;

  @UiThread
  public A_ConfigAP244Activity_ViewBinding(A_ConfigAP244Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ConfigAP244Activity_ViewBinding(final A_ConfigAP244Activity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // One lookup serves both the field and the click handler; the message names both so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_ConfigAP244Activity target = this.target;
    // A second unbind throws instead of failing silently on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.recyclerView = null;
    target.multiStateView = null;

    // Removing the listeners drops their references to the activity.
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    linParentClickView.setOnClickListener(null);
    linParentClickView = null;
  }
}
