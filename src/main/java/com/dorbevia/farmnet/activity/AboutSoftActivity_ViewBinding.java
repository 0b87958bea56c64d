/*
 * Connects AboutSoftActivity to its layout: it looks views up by id in a root view, stores them in
 * the activity's public fields, and routes clicks from five views to onViewClicked. The
 * constructor must run before the activity touches those fields. It keeps the target and the five
 * clicked views so that unbind can later clear the fields, detach the listeners and drop its own
 * references.
 */
package com.dorbevia.farmnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.farmnet.R;

public class AboutSoftActivity_ViewBinding implements Unbinder {
  private AboutSoftActivity target;

  private View ivImageClickView;

  private View linJcgxClickView;

  private View linZxzhClickView;

  private View tvYszcClickView;

  private View tvYhxyClickView;

  @UiThread
  public AboutSoftActivity_ViewBinding(AboutSoftActivity target) {
    // Uses the window's decor view as the root, so every id below must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSoftActivity_ViewBinding(final AboutSoftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tvQr'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jcgx, "field 'linJcgx' and method 'onViewClicked'");
    target.linJcgx = Utils.castView(view, R.id.lin_jcgx, "field 'linJcgx'", LinearLayout.class);
    linJcgxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zxzh, "field 'lin_zxzh' and method 'onViewClicked'");
    target.lin_zxzh = Utils.castView(view, R.id.lin_zxzh, "field 'lin_zxzh'", LinearLayout.class);
    linZxzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
    target.tv_yszc = Utils.castView(view, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    tvYszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // tv_yhxy has no field in the activity; it is bound only for its click, so unbind just removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    tvYhxyClickView = view;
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
    AboutSoftActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that it holds no views after unbinding.
    target.ivImage = null;
    target.tvQr = null;
    target.tvVersion = null;
    target.linJcgx = null;
    target.lin_zxzh = null;
    target.tv_company = null;
    target.tv_yszc = null;
    target.multiStateView = null;

    // Each stored view loses its listener, so no click can reach the activity after unbind.
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    linJcgxClickView.setOnClickListener(null);
    linJcgxClickView = null;
    linZxzhClickView.setOnClickListener(null);
    linZxzhClickView = null;
    tvYszcClickView.setOnClickListener(null);
    tvYszcClickView = null;
    tvYhxyClickView.setOnClickListener(null);
    tvYhxyClickView = null;
  }
}
