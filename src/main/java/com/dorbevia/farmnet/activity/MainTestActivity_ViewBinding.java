/*
 * Binds MainTestActivity's view fields to views in its layout and connects the three tab
 * containers to onViewClicked; ButterKnife.bind(activity) creates it with the activity's window
 * decor view as the root. The constructor throws when a required id is missing or has the wrong
 * view type, and it keeps the three clicked views so unbind can detach their listeners. unbind
 * clears every bound field and works once; a second call throws.
 */
package com.dorbevia.farmnet.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.farmnet.R;

public class MainTestActivity_ViewBinding implements Unbinder {
  private MainTestActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View linSyView;

  private View linZnView;

  private View linWdView;

  @UiThread
  public MainTestActivity_ViewBinding(MainTestActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTestActivity_ViewBinding(final MainTestActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ViewPager.class);
    target.ivSy = Utils.findRequiredViewAsType(source, R.id.iv_sy, "field 'ivSy'", ImageView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sy, "field 'linSy' and method 'onViewClicked'");
    target.linSy = Utils.castView(view, R.id.lin_sy, "field 'linSy'", LinearLayout.class);
    linSyView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZn = Utils.findRequiredViewAsType(source, R.id.iv_zn, "field 'ivZn'", ImageView.class);
    target.tvZn = Utils.findRequiredViewAsType(source, R.id.tv_zn, "field 'tvZn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zn, "field 'linZn' and method 'onViewClicked'");
    target.linZn = Utils.castView(view, R.id.lin_zn, "field 'linZn'", LinearLayout.class);
    linZnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWd = Utils.findRequiredViewAsType(source, R.id.iv_wd, "field 'ivWd'", ImageView.class);
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    linWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fMenu = Utils.findRequiredViewAsType(source, R.id.f_menu, "field 'fMenu'", FrameLayout.class);
    target.linPersonal = Utils.findRequiredViewAsType(source, R.id.lin_personal, "field 'linPersonal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTestActivity target = this.target;
    // A null target means unbind already ran, and a repeat call fails here instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.ivSy = null;
    target.tvSy = null;
    target.linSy = null;
    target.ivZn = null;
    target.tvZn = null;
    target.linZn = null;
    target.ivWd = null;
    target.tvWd = null;
    target.linWd = null;
    target.fMenu = null;
    target.linPersonal = null;

    // Removing the listeners stops their inner classes from keeping a reference to the activity
    // through the views.
    linSyView.setOnClickListener(null);
    linSyView = null;
    linZnView.setOnClickListener(null);
    linZnView = null;
    linWdView.setOnClickListener(null);
    linWdView = null;
  }
}
