/*
 * Binds L_BaseManualActivity's view fields and hooks lin_pop, tv_title and iv_close to the
 * activity's single onViewClicked handler, which receives the clicked view so it can tell them
 * apart. The three clickable views are also kept in this binding's own fields, because unbind
 * needs them to remove the listeners after the activity's fields are cleared.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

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

public class L_BaseManualActivity_ViewBinding implements Unbinder {
  public L_BaseManualActivity target;

  /**
   * Held so unbind can detach the click listeners, since unbind nulls the activity's typed fields
   * first.
   */
  public View linPopView;

  public View tvTitleView;

  public View ivCloseView;

  @UiThread
  public L_BaseManualActivity_ViewBinding(L_BaseManualActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseManualActivity_ViewBinding(final L_BaseManualActivity target, View source) {
      this.target = target;

      // Reused for each clickable view. findRequiredView fetches the raw view and castView then
      // checks its type, so the same view goes into both the activity field and the listener
      // setup.
      View view;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.tableBarT = Utils.findRequiredViewAsType(source, R.id.tableBarT, "field 'tableBarT'", TableBar.class);
      target.recyclerViewT = Utils.findRequiredViewAsType(source, R.id.recyclerViewT, "field 'recyclerViewT'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop' and method 'onViewClicked'");
      target.linPop = Utils.castView(view, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
      linPopView = view;
      // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
      // reset, so a rapid double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // linPopC is bound as a plain field with no click handler.
      target.linPopC = Utils.findRequiredViewAsType(source, R.id.lin_popC, "field 'linPopC'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
      target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
      tvTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
      target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
      ivCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
      L_BaseManualActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recyclerView = null;
      target.tableBarT = null;
      target.recyclerViewT = null;
      target.linPop = null;
      target.linPopC = null;
      target.tvTitle = null;
      target.ivClose = null;

      // The anonymous listeners capture target, so they are removed to stop the views holding the
      // activity after unbinding.
      linPopView.setOnClickListener(null);
      linPopView = null;
      tvTitleView.setOnClickListener(null);
      tvTitleView = null;
      ivCloseView.setOnClickListener(null);
      ivCloseView = null;
  }
}
