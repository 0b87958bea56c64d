/*
 * Looks up the views of the run-program screen by id, stores them in the activity's fields, and
 * routes clicks on six of them (tv_fm, lin_cx, lin_yf, btn_sure, lin_sx, lin_chose) to the
 * activity's single onViewClicked handler. The constructor does all lookups and listener wiring at
 * once, so the activity's layout must already be in its window. Clickable views are also held in
 * this object's own fields, because unbind first nulls the activity's sixteen fields and then
 * still needs those views to detach their listeners. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.dorbevia.device.activity.ismart_a;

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

public class IRunProgramActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public IRunProgramActivity target;

  /**
   * Kept apart from the activity's typed field so unbind can reach the view after the activity's
   * fields are cleared; cxView, yfView, sureView, sxView and choseView follow the same rule.
   */
  public View fmView;

  public View cxView;

  public View yfView;

  public View sureView;

  public View sxView;

  public View choseView;

  @UiThread
  public IRunProgramActivity_ViewBinding(IRunProgramActivity activity) {
    // Uses the window's decor view as the root of every lookup, so the content view has to be set
    // before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public IRunProgramActivity_ViewBinding(final IRunProgramActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the IllegalStateException that findRequiredView
    // throws when the id is absent from the layout; the view is then cast separately so the same
    // instance gets the listener and is remembered.
    view = Utils.findRequiredView(source, R.id.tv_fm, "field 'tv_fm' and method 'onViewClicked'");
    target.tv_fm = Utils.castView(view, R.id.tv_fm, "field 'tv_fm'", TextView.class);
    fmView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a rapid double tap reaches onViewClicked once; every clickable view shares that one
    // handler, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onViewClicked'");
    target.linCx = Utils.castView(view, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
    cxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_yf, "field 'linYf' and method 'onViewClicked'");
    target.linYf = Utils.castView(view, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    yfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sx, "field 'linSx' and method 'onViewClicked'");
    target.linSx = Utils.castView(view, R.id.lin_sx, "field 'linSx'", LinearLayout.class);
    sxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // rg1 and rg2 must be RadioButton views and rg_parent a RadioGroup in the layout, otherwise
    // the typed lookup throws instead of binding.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioButton.class);
    target.rgParent = Utils.findRequiredViewAsType(source, R.id.rg_parent, "field 'rgParent'", RadioGroup.class);
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_chose, "field 'linChose' and method 'onViewClicked'");
    target.linChose = Utils.castView(view, R.id.lin_chose, "field 'linChose'", LinearLayout.class);
    choseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.linLd = Utils.findRequiredViewAsType(source, R.id.lin_ld, "field 'linLd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method can still null
    // the activity's fields after this binding is marked as released.
    IRunProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fm = null;
    target.tvCx = null;
    target.linCx = null;
    target.recyclerView = null;
    target.linYf = null;
    target.btnSure = null;
    target.tvTitle1 = null;
    target.linSx = null;
    target.tvTitle2 = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rgParent = null;
    target.tvChose = null;
    target.linChose = null;
    target.box1 = null;
    target.linLd = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and a
    // view left holding one would keep the activity reachable.
    fmView.setOnClickListener(null);
    fmView = null;
    cxView.setOnClickListener(null);
    cxView = null;
    yfView.setOnClickListener(null);
    yfView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    sxView.setOnClickListener(null);
    sxView = null;
    choseView.setOnClickListener(null);
    choseView = null;
  }
}
