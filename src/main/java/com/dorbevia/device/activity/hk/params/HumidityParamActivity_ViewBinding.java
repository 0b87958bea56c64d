/*
 * Connects a HumidityParamActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up four labels, four clickable rows, the MultiStateView and the two device
 * sections under a root view, and writes each into the activity's fields. Every row click passes
 * through a DebouncingOnClickListener to the activity's onViewClicked, which branches on the view
 * id. The rows are also held here so that unbind can detach their listeners after nulling the
 * activity's fields. Unbind can run only once.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class HumidityParamActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check there rejects a second call.
   */
  public HumidityParamActivity target;

  public View viewLinYxsj;

  public View viewLinZtsj;

  public View viewLinYxsj2;

  public View viewLinZtsj2;

  @UiThread
  public HumidityParamActivity_ViewBinding(HumidityParamActivity target) {
    // Looks up views under the window's decor view. Any required id missing from that hierarchy
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumidityParamActivity_ViewBinding(final HumidityParamActivity target, View source) {
    this.target = target;

    View view;
    target.tvYxsj = Utils.findRequiredViewAsType(source, R.id.tv_yxsj, "field 'tvYxsj'", TextView.class);
    // Each row is looked up as a View, cast to LinearLayout and stored before its listener is
    // attached. The same steps repeat for the other three rows.
    view = Utils.findRequiredView(source, R.id.lin_yxsj, "field 'linYxsj' and method 'onViewClicked'");
    target.linYxsj = Utils.castView(view, R.id.lin_yxsj, "field 'linYxsj'", LinearLayout.class);
    viewLinYxsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZtsj = Utils.findRequiredViewAsType(source, R.id.tv_ztsj, "field 'tvZtsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ztsj, "field 'linZtsj' and method 'onViewClicked'");
    target.linZtsj = Utils.castView(view, R.id.lin_ztsj, "field 'linZtsj'", LinearLayout.class);
    viewLinZtsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYxsj2 = Utils.findRequiredViewAsType(source, R.id.tv_yxsj2, "field 'tvYxsj2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yxsj2, "field 'linYxsj2' and method 'onViewClicked'");
    target.linYxsj2 = Utils.castView(view, R.id.lin_yxsj2, "field 'linYxsj2'", LinearLayout.class);
    viewLinYxsj2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZtsj2 = Utils.findRequiredViewAsType(source, R.id.tv_ztsj2, "field 'tvZtsj2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ztsj2, "field 'linZtsj2' and method 'onViewClicked'");
    target.linZtsj2 = Utils.castView(view, R.id.lin_ztsj2, "field 'linZtsj2'", LinearLayout.class);
    viewLinZtsj2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound without click handlers. linXgp and linJsb are later shown or
    // hidden by showDeviceSections.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.linXgp = Utils.findRequiredViewAsType(source, R.id.lin_xgp, "field 'linXgp'", LinearLayout.class);
    target.linJsb = Utils.findRequiredViewAsType(source, R.id.lin_jsb, "field 'linJsb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumidityParamActivity target = this.target;
    // A second call fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYxsj = null;
    target.linYxsj = null;
    target.tvZtsj = null;
    target.linZtsj = null;
    target.tvYxsj2 = null;
    target.linYxsj2 = null;
    target.tvZtsj2 = null;
    target.linZtsj2 = null;
    target.multiStateView = null;
    target.linXgp = null;
    target.linJsb = null;

    // Listeners are detached through the stored row views because the activity's row fields are
    // already null.
    viewLinYxsj.setOnClickListener(null);
    viewLinYxsj = null;
    viewLinZtsj.setOnClickListener(null);
    viewLinZtsj = null;
    viewLinYxsj2.setOnClickListener(null);
    viewLinYxsj2 = null;
    viewLinZtsj2.setOnClickListener(null);
    viewLinZtsj2 = null;
  }
}
