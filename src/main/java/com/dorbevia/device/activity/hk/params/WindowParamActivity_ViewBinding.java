/*
 * Binds thirteen views of a WindowParamActivity: three RecyclerViews, a MultiStateView and nine
 * TextViews. It also wires nine row layouts to the activity's single onViewClicked handler. Unlike
 * the other views, the row layouts are not stored on the activity; only this object holds them, so
 * unbind is the one place that can remove their click listeners. Construction must follow setting
 * the activity's content view, because every lookup is required and throws IllegalStateException
 * on a missing id. unbind works once, since the target field also serves as the bound or unbound
 * flag.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class WindowParamActivity_ViewBinding implements Unbinder {
  public WindowParamActivity target;

  /**
   * This field and the eight View fields below are the only references to the clickable rows. The
   * activity has no fields for them.
   */
  public View dfsdyView;

  public View zdfsdyView;

  public View gfsdyView;

  public View qhfsjcsjView;

  public View svgwdyView;

  public View swdwzdyView;

  public View qhfxdzxsjView;

  public View qhfxjcsjView;

  public View qhywyjcsjView;

  @UiThread
  public WindowParamActivity_ViewBinding(WindowParamActivity target) {
    // The decor view is used as the root, so ids are searched in the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowParamActivity_ViewBinding(final WindowParamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. If the layout has a different widget
    // type for the id, it fails here with IllegalStateException rather than later with a
    // ClassCastException.
    target.rvOpen = Utils.findRequiredViewAsType(source, R.id.rv_open, "field 'rvOpen'", RecyclerView.class);
    target.rvOpenTitle = Utils.findRequiredViewAsType(source, R.id.rv_openTitle, "field 'rvOpenTitle'", RecyclerView.class);
    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvDfsdy = Utils.findRequiredViewAsType(source, R.id.tv_dfsdy, "field 'tvDfsdy'", TextView.class);
    target.tvZdfsdy = Utils.findRequiredViewAsType(source, R.id.tv_zdfsdy, "field 'tvZdfsdy'", TextView.class);
    target.tvGfsdy = Utils.findRequiredViewAsType(source, R.id.tv_gfsdy, "field 'tvGfsdy'", TextView.class);
    target.tvQhfsjcsj = Utils.findRequiredViewAsType(source, R.id.tv_qhfsjcsj, "field 'tvQhfsjcsj'", TextView.class);
    target.tvSvgwdy = Utils.findRequiredViewAsType(source, R.id.tv_svgwdy, "field 'tvSvgwdy'", TextView.class);
    target.tvSwdwzdy = Utils.findRequiredViewAsType(source, R.id.tv_swdwzdy, "field 'tvSwdwzdy'", TextView.class);
    target.tvQhywyjcsj = Utils.findRequiredViewAsType(source, R.id.tv_qhywyjcsj, "field 'tvQhywyjcsj'", TextView.class);
    target.tvQhfxdzxsj = Utils.findRequiredViewAsType(source, R.id.tv_qhfxdzxsj, "field 'tvQhfxdzxsj'", TextView.class);
    target.tvQhfxjcsj = Utils.findRequiredViewAsType(source, R.id.tv_qhfxjcsj, "field 'tvQhfxjcsj'", TextView.class);
    // The description names only the method, because this row is never assigned to an activity
    // field. From here on it is reachable only through dfsdyView.
    view = Utils.findRequiredView(source, R.id.lin_dfsdy, "method 'onViewClicked'");
    dfsdyView = view;
    // All nine rows share one handler that receives the row itself, so the activity must branch on
    // the view id. Adding a row needs a lookup, a field, a listener here, and a matching removal
    // in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zdfsdy, "method 'onViewClicked'");
    zdfsdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gfsdy, "method 'onViewClicked'");
    gfsdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qhfsjcsj, "method 'onViewClicked'");
    qhfsjcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_svgwdy, "method 'onViewClicked'");
    svgwdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_swdwzdy, "method 'onViewClicked'");
    swdwzdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qhfxdzxsj, "method 'onViewClicked'");
    qhfxdzxsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qhfxjcsj, "method 'onViewClicked'");
    qhfxjcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qhywyjcsj, "method 'onViewClicked'");
    qhywyjcsjView = view;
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
    WindowParamActivity target = this.target;
    // Reading and then clearing target makes any second call throw, which prevents the view fields
    // from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that uses them
    // after unbind throws NullPointerException.
    target.rvOpen = null;
    target.rvOpenTitle = null;
    target.rvBase = null;
    target.multiStateView = null;
    target.tvDfsdy = null;
    target.tvZdfsdy = null;
    target.tvGfsdy = null;
    target.tvQhfsjcsj = null;
    target.tvSvgwdy = null;
    target.tvSwdwzdy = null;
    target.tvQhywyjcsj = null;
    target.tvQhfxdzxsj = null;
    target.tvQhfxjcsj = null;

    // Each row's listener is removed before its reference is dropped. The anonymous listeners
    // capture the activity, so dropping only the reference would leave the rows still calling into
    // it.
    dfsdyView.setOnClickListener(null);
    dfsdyView = null;
    zdfsdyView.setOnClickListener(null);
    zdfsdyView = null;
    gfsdyView.setOnClickListener(null);
    gfsdyView = null;
    qhfsjcsjView.setOnClickListener(null);
    qhfsjcsjView = null;
    svgwdyView.setOnClickListener(null);
    svgwdyView = null;
    swdwzdyView.setOnClickListener(null);
    swdwzdyView = null;
    qhfxdzxsjView.setOnClickListener(null);
    qhfxdzxsjView = null;
    qhfxjcsjView.setOnClickListener(null);
    qhfxjcsjView = null;
    qhywyjcsjView.setOnClickListener(null);
    qhywyjcsjView = null;
  }
}
