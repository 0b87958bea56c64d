/*
 * Connects L_ConfigAP244Activity's annotated fields to views found under a source view, and sends
 * clicks on iv1 and lin_parent to onViewClicked. The constructor fills tv1, tv2, iv1, linParent,
 * recyclerView and multiStateView. It also keeps the two clickable views here so unbind can detach
 * their listeners. unbind nulls the target's fields and listeners and works once per binding.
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

public class L_ConfigAP244Activity_ViewBinding implements Unbinder {
  public L_ConfigAP244Activity target;

  public View iv1View;

  public View linParentView;

  @UiThread
  public L_ConfigAP244Activity_ViewBinding(L_ConfigAP244Activity target) {
    // Without an explicit source view, lookups start from the window's decor view, so the layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_ConfigAP244Activity_ViewBinding(final L_ConfigAP244Activity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The required lookup throws when the id is absent from the layout; castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, so
    // onViewClicked can tell iv1 from lin_parent by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    linParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_ConfigAP244Activity target = this.target;
    // The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.recyclerView = null;
    target.multiStateView = null;

    // Listeners are removed before the saved views are dropped, so these views no longer hold the
    // activity.
    iv1View.setOnClickListener(null);
    iv1View = null;
    linParentView.setOnClickListener(null);
    linParentView = null;
  }
}
