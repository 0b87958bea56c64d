/*
 * Wires BW_DZCFragment to its layout with ButterKnife. The constructor looks up each view by id
 * into the fragment's public fields. It attaches debounced click listeners to lin3, tv_qp and
 * tv_jz, and all three call onViewClicked. The clickable views are also kept in this object so
 * that unbind can detach their listeners and null every field. Construction must follow layout
 * inflation, and unbind may run only once.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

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

public class BW_DZCFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public BW_DZCFragment target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  public View lin3View;
  public View tvQpView;
  public View tvJzView;

  @UiThread
  public BW_DZCFragment_ViewBinding(final BW_DZCFragment target, View source) {
    this.target = target;

    View view;
// Required lookups throw if the id is missing or the view has the wrong class. A layout that drops
// one of these ids therefore fails here rather than later.
target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The description string names both the field and the click method, and it appears in the
    // exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3View = view;
    // Each click goes to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qp, "field 'tvQp' and method 'onViewClicked'");
    target.tvQp = Utils.castView(view, R.id.tv_qp, "field 'tvQp'", TextView.class);
    tvQpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jz, "field 'tvJz' and method 'onViewClicked'");
    target.tvJz = Utils.castView(view, R.id.tv_jz, "field 'tvJz'", TextView.class);
    tvJzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BW_DZCFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tv1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.tv3 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.btnSwich = null;
    target.lin4 = null;
    target.tvQp = null;
    target.tvJz = null;
    target.multiStateView = null;

    // Listeners are removed after the fragment fields are nulled. Each saved view reference is
    // then dropped so the views no longer point back at the fragment.
    lin3View.setOnClickListener(null);
    lin3View = null;
    tvQpView.setOnClickListener(null);
    tvQpView = null;
    tvJzView.setOnClickListener(null);
    tvJzView = null;
  }
}
