/*
 * Finds seven views of A_BaseManualActivity and routes clicks on three of them to its
 * onViewClicked. Each lookup throws if the id is absent from the source view. The three clickable
 * views are also kept here so that unbind can remove their listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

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

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_BaseManualActivity_ViewBinding implements Unbinder {
  public A_BaseManualActivity activity;

  /**
   * Held only so that unbind can detach this view's click listener; the activity's linPop field is
   * cleared separately.
   */
  public View linPopView;

  public View tvTitleView;

  public View ivCloseView;

  @UiThread
  public A_BaseManualActivity_ViewBinding(A_BaseManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseManualActivity_ViewBinding(final A_BaseManualActivity target, View source) {
    this.activity = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBarT = Utils.findRequiredViewAsType(source, R.id.tableBarT, "field 'tableBarT'", TableBar.class);
    target.recyclerViewT = Utils.findRequiredViewAsType(source, R.id.recyclerViewT, "field 'recyclerViewT'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop' and method 'onViewClicked'");
    target.linPop = Utils.castView(view, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
    linPopView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still pending, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which has to tell them apart by
        // the view it is given.
        target.onViewClicked(p0);
      }
    });
    target.linPopC = Utils.findRequiredViewAsType(source, R.id.lin_popC, "field 'linPopC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseManualActivity target = activity;
    // A second call throws, because the first call already set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recyclerView = null;
    target.tableBarT = null;
    target.recyclerViewT = null;
    target.linPop = null;
    target.linPopC = null;
    target.tvTitle = null;
    target.ivClose = null;

    // The listeners are removed through the saved views, because the target's fields were nulled
    // just above.
    linPopView.setOnClickListener(null);
    linPopView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
