/*
 * Binds the CO2 parameter screen's views to its fields and routes clicks on its four rows to
 * onViewClicked. The constructor finds each view by id in the source view, assigns it to the
 * activity and keeps each clickable row so its listener can be removed later. unbind reverses
 * this, nulling the activity's fields and dropping the row listeners. It may run only once per
 * binding.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class CO2ParamActivity_ViewBinding implements Unbinder {
  public CO2ParamActivity target;

  /**
   * These four fields hold the clickable rows so unbind can detach their listeners after the
   * activity's own references are nulled.
   */
  public View view2832;

  public View view3001;

  public View view3128;

  public View view3147;

  @UiThread
  public CO2ParamActivity_ViewBinding(CO2ParamActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CO2ParamActivity_ViewBinding(final CO2ParamActivity target, View source) {
    this.target = target;

    View view;
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
    target.tvBqkssj = Utils.findRequiredViewAsType(source, R.id.tv_bqkssj, "field 'tvBqkssj'", TextView.class);
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lin_bqkssj, "field 'linBqkssj' and method 'onViewClicked'");
    target.linBqkssj = Utils.castView(view, R.id.lin_bqkssj, "field 'linBqkssj'", LinearLayout.class);
    view2832 = view;
    // Clicks pass through a debouncing listener that drops a repeat click arriving before the
    // previous one's dispatch has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPqtzsj = Utils.findRequiredViewAsType(source, R.id.tv_pqtzsj, "field 'tvPqtzsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pqtzsj, "field 'linPqtzsj' and method 'onViewClicked'");
    target.linPqtzsj = Utils.castView(view, R.id.lin_pqtzsj, "field 'linPqtzsj'", LinearLayout.class);
    view3001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYxsj = Utils.findRequiredViewAsType(source, R.id.tv_yxsj, "field 'tvYxsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yxsj, "field 'linYxsj' and method 'onViewClicked'");
    target.linYxsj = Utils.castView(view, R.id.lin_yxsj, "field 'linYxsj'", LinearLayout.class);
    view3128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvZtsj = Utils.findRequiredViewAsType(source, R.id.tv_ztsj, "field 'tvZtsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ztsj, "field 'linZtsj' and method 'onViewClicked'");
    target.linZtsj = Utils.castView(view, R.id.lin_ztsj, "field 'linZtsj'", LinearLayout.class);
    view3147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CO2ParamActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first ensures it does not stay reachable through this binding after
    // unbind.
    this.target = null;

    target.btnSwitch = null;
    target.tvBqkssj = null;
    target.linBqkssj = null;
    target.tvPqtzsj = null;
    target.linPqtzsj = null;
    target.tvYxsj = null;
    target.linYxsj = null;
    target.tvZtsj = null;
    target.linZtsj = null;
    target.multiStateView = null;

    // Detaching listeners stops the rows from keeping references to the activity through the
    // anonymous click handlers.
    view2832.setOnClickListener(null);
    view2832 = null;
    view3001.setOnClickListener(null);
    view3001 = null;
    view3128.setOnClickListener(null);
    view3128 = null;
    view3147.setOnClickListener(null);
    view3147 = null;
  }
}
