/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and routes clicks
 * on lin2, btn1, lin4, btn2, lin6 and btn3 to onViewClicked. unbind undoes both steps. The
 * constructor is marked for the UI thread and needs the inflated view as source. unbind works
 * once: it clears target, so a second call throws IllegalStateException.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BW_JZDFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  public BW_JZDFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's fields
   * are cleared.
   */
  public View lin2View;

  public View btn1View;

  public View lin4View;

  public View btn2View;

  public View lin6View;

  public View btn3View;

  @UiThread
  public BW_JZDFragment_ViewBinding(final BW_JZDFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both its typed field and its own listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, using the description string, when the
    // id is missing or the view has another type.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The description names the method as well, so a missing view reports that the click binding
    // failed too.
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2View = view;
    // Every click the debouncing listener accepts is passed on with its view, and onViewClicked
    // then dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onViewClicked'");
    target.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // multiStateView gets no listener and is only stored.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of clearing twice.
    BW_JZDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the released view hierarchy.
    target.tvStatus1 = null;
    target.tv1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.btn1 = null;
    target.tvStatus2 = null;
    target.tv3 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.lin4 = null;
    target.btn2 = null;
    target.tvStatus3 = null;
    target.tv5 = null;
    target.lin5 = null;
    target.tv6 = null;
    target.lin6 = null;
    target.btn3 = null;
    target.multiStateView = null;

    // Removing listeners breaks the link from each view back to target through the anonymous
    // listener.
    lin2View.setOnClickListener(null);
    lin2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    lin6View.setOnClickListener(null);
    lin6View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
