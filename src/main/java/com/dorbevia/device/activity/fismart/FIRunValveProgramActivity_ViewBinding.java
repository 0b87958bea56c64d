/*
 * Looks up the run-valve-program screen's views by id, stores them in FIRunValveProgramActivity's
 * fields, and sends clicks from seven views to its single onViewClicked handler, which receives
 * the clicked view. The constructor does every lookup at once, so the layout must already be
 * inflated. Views that carry a listener are also kept in this object's own fields. That lets
 * unbind detach each listener after it has nulled the activity's fields.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FIRunValveProgramActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null here to detect a second call.
   */
  public FIRunValveProgramActivity target;

  /**
   * Kept only so unbind can remove the click listener from lin_cx; the other View fields below do
   * the same for their views.
   */
  public View linCxView;

  public View linYfView;

  public View btnSureView;

  public View tvFmView;

  public View linPfView;

  public View linSxView;

  public View linChoseView;

  @UiThread
  public FIRunValveProgramActivity_ViewBinding(FIRunValveProgramActivity target) {
    // With no explicit root the window's decor view is searched, so this must run after the
    // content view is set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIRunValveProgramActivity_ViewBinding(final FIRunValveProgramActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, and the AsType form also
    // throws if the view is not of the given class; the quoted string only names the field in that
    // error.
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onViewClicked'");
    target.linCx = Utils.castView(view, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
    linCxView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_yf, "field 'linYf' and method 'onViewClicked'");
    target.linYf = Utils.castView(view, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    linYfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm, "field 'tv_fm' and method 'onViewClicked'");
    target.tv_fm = Utils.castView(view, R.id.tv_fm, "field 'tv_fm'", TextView.class);
    tvFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.linLd = Utils.findRequiredViewAsType(source, R.id.lin_ld, "field 'linLd'", LinearLayout.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pf, "field 'linPf' and method 'onViewClicked'");
    target.linPf = Utils.castView(view, R.id.lin_pf, "field 'linPf'", LinearLayout.class);
    linPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sx, "field 'linSx' and method 'onViewClicked'");
    target.linSx = Utils.castView(view, R.id.lin_sx, "field 'linSx'", LinearLayout.class);
    linSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // rg1 and rg2 are looked up as RadioButton while rg_parent is a RadioGroup; the cast throws if
    // the layout's types differ.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioButton.class);
    target.rgParent = Utils.findRequiredViewAsType(source, R.id.rg_parent, "field 'rgParent'", RadioGroup.class);
    // lin_chose has no field in the activity; it is looked up only to attach the click handler,
    // and linChoseView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.lin_chose, "method 'onViewClicked'");
    linChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FIRunValveProgramActivity target = this.target;
    // A second unbind fails loudly instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.tvCx = null;
    target.linCx = null;
    target.recyclerView = null;
    target.linYf = null;
    target.btnSure = null;
    target.tv_fm = null;
    target.tvChose = null;
    target.box1 = null;
    target.linLd = null;
    target.tvPf = null;
    target.linPf = null;
    target.tvTitle1 = null;
    target.linSx = null;
    target.tvTitle2 = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rgParent = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the activity, which would otherwise stay reachable from the view.
    linCxView.setOnClickListener(null);
    linCxView = null;
    linYfView.setOnClickListener(null);
    linYfView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvFmView.setOnClickListener(null);
    tvFmView = null;
    linPfView.setOnClickListener(null);
    linPfView = null;
    linSxView.setOnClickListener(null);
    linSxView = null;
    linChoseView.setOnClickListener(null);
    linChoseView = null;
  }
}
