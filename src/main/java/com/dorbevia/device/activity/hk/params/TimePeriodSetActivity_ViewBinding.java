/*
 * Finds the views of a TimePeriodSetActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on the three row layouts to the activity's onViewClicked. unbind undoes
 * all of this. The constructor must run after the activity's content view is set, because each
 * ButterKnife Utils lookup throws IllegalStateException when an id is absent or the view has a
 * different type. The three row views are also kept in this object's own fields, so unbind can
 * still detach their listeners after the activity's references to them are cleared.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class TimePeriodSetActivity_ViewBinding implements Unbinder {
  public TimePeriodSetActivity target;

  /**
   * This field and the two View fields below hold the clickable rows only so that unbind can
   * remove their listeners.
   */
  public View utcView;

  public View jdView;

  public View wdView;

  @UiThread
  public TimePeriodSetActivity_ViewBinding(TimePeriodSetActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePeriodSetActivity_ViewBinding(final TimePeriodSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
    target.tvUtc = Utils.findRequiredViewAsType(source, R.id.tv_utc, "field 'tvUtc'", TextView.class);
    // The same view is cast into an activity field and also given a listener, so the description
    // string names both uses and a lookup failure points at each.
    view = Utils.findRequiredView(source, R.id.lin_utc, "field 'linUtc' and method 'onViewClicked'");
    target.linUtc = Utils.castView(view, R.id.lin_utc, "field 'linUtc'", LinearLayout.class);
    utcView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled.
    // onViewClicked gets the clicked row as p0, so the activity tells the three rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
    target.linJd = Utils.castView(view, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    jdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    wdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePeriodSetActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here with an exception
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.btnSwitch = null;
    target.tvUtc = null;
    target.linUtc = null;
    target.tvJd = null;
    target.linJd = null;
    target.tvWd = null;
    target.linWd = null;
    target.tvTimeTitle = null;

    // Listeners are removed through the stored views because linUtc, linJd and linWd on the
    // activity have just been set to null. The anonymous listeners still capture the activity, so
    // they would keep calling it if left attached.
    utcView.setOnClickListener(null);
    utcView = null;
    jdView.setOnClickListener(null);
    jdView = null;
    wdView.setOnClickListener(null);
    wdView = null;
  }
}
