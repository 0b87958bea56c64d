/*
 * Binds L_ConfigAddDv16Activity's eleven view fields to views under a source view, and sends
 * clicks on iv_add and lin_parent to onViewClicked, which receives the clicked view. Here iv1 is
 * bound as a plain field with no listener. The two clickable views are also kept in this object,
 * so unbind can clear their listeners after nulling all eleven target fields.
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
import com.dorbevia.device.view.title.TableBar;

public class L_ConfigAddDv16Activity_ViewBinding implements Unbinder {
  public L_ConfigAddDv16Activity target;

  public View ivAddView;

  public View linParentView;

  @UiThread
  public L_ConfigAddDv16Activity_ViewBinding(L_ConfigAddDv16Activity target) {
    // Defaults the source to the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_ConfigAddDv16Activity_ViewBinding(final L_ConfigAddDv16Activity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    // This lookup throws if iv_add is missing; castView then requires an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops rapid repeat taps. The clicked view is passed on, so one
    // handler can serve both iv_add and lin_parent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    linParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_ConfigAddDv16Activity target = this.target;
    // The first call clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.tableBar2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.lin1 = null;
    target.lin2 = null;
    target.multiStateView = null;

    // Detaching the listeners drops the references these views hold back to the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    linParentView.setOnClickListener(null);
    linParentView = null;
  }
}
