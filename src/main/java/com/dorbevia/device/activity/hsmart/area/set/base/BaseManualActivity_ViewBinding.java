/*
 * Attaches the views of BaseManualActivity from its layout: four views are plain field bindings,
 * while lin_pop, tv_title and iv_close also get click listeners that all call the same
 * onViewClicked method, passing the clicked view. Each clickable view is also kept in a field of
 * this binder, so unbind can detach its listener after clearing the activity's fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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

public class BaseManualActivity_ViewBinding implements Unbinder {
  public BaseManualActivity target;

  /**
   * Held so unbind can remove the click listeners; these are the same view objects that are
   * assigned to linPop, tvTitle and ivClose.
   */
  public View linPopView;

  public View titleView;

  public View closeView;

  @UiThread
  public BaseManualActivity_ViewBinding(BaseManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseManualActivity_ViewBinding(final BaseManualActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBarT = Utils.findRequiredViewAsType(source, R.id.tableBarT, "field 'tableBarT'", TableBar.class);
    target.recyclerViewT = Utils.findRequiredViewAsType(source, R.id.recyclerViewT, "field 'recyclerViewT'", RecyclerView.class);
    // The view is fetched once so it can serve both as the typed field, through castView, and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop' and method 'onViewClicked'");
    target.linPop = Utils.castView(view, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
    linPopView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier debounced
    // click, so quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linPopC = Utils.findRequiredViewAsType(source, R.id.lin_popC, "field 'linPopC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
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
    BaseManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBarT = null;
    target.recyclerViewT = null;
    target.linPop = null;
    target.linPopC = null;
    target.tvTitle = null;
    target.ivClose = null;

    // Listeners are removed through the held views, not through the activity's fields, because
    // those fields were set to null just above.
    linPopView.setOnClickListener(null);
    linPopView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
