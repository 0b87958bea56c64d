/*
 * Connects a RunProgramActivity to the views in its layout. The constructor looks up each id under
 * a root view, casts it, and stores it in the matching field of the target. For the four clickable
 * rows and btnSure it also attaches a listener that forwards the click to the target's
 * onViewClicked. unbind undoes this: it nulls the target's fields, then detaches the listeners
 * through the views kept in this object. The constructor must run after the activity's content
 * view is set, and unbind may run only once per instance.
 */
package com.dorbevia.device.activity.zygg;

import android.view.View;
import android.widget.Button;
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

public class RunProgramActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone, which
   * unbind checks before doing anything else.
   */
  public RunProgramActivity target;

  /**
   * The raw clickable views are kept here, apart from the target's typed fields, because unbind
   * nulls those fields first and still needs these references to remove the listeners.
   */
  public View linCxView;

  public View linYfView;

  public View btnSureView;

  public View linQyView;

  public View linSxView;

  @UiThread
  public RunProgramActivity_ViewBinding(RunProgramActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunProgramActivity_ViewBinding(final RunProgramActivity target, View source) {
    this.target = target;

    View view;
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    // A required lookup fails with an exception quoting this description when the id is absent,
    // and castView fails the same way when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onViewClicked'");
    target.linCx = Utils.castView(view, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
    linCxView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onViewClicked once. All five listeners call the same method, so the
    // activity must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_yf, "field 'linYf' and method 'onViewClicked'");
    target.linYf = Utils.castView(view, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    linYfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qy, "field 'linQy' and method 'onViewClicked'");
    target.linQy = Utils.castView(view, R.id.lin_qy, "field 'linQy'", LinearLayout.class);
    linQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sx, "field 'linSx' and method 'onViewClicked'");
    target.linSx = Utils.castView(view, R.id.lin_sx, "field 'linSx'", LinearLayout.class);
    linSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // rg1 and rg2 are bound as RadioButton and rgParent as their RadioGroup; a view of another
    // type under any of these ids throws here.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioButton.class);
    target.rgParent = Utils.findRequiredViewAsType(source, R.id.rg_parent, "field 'rgParent'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunProgramActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCx = null;
    target.linCx = null;
    target.recyclerView = null;
    target.linYf = null;
    target.btnSure = null;
    target.tvQy = null;
    target.linQy = null;
    target.tvTitle1 = null;
    target.linSx = null;
    target.tvTitle2 = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rgParent = null;

    // Each listener holds the target, so removing them drops the views' references to the activity
    // held through this binding.
    linCxView.setOnClickListener(null);
    linCxView = null;
    linYfView.setOnClickListener(null);
    linYfView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    linQyView.setOnClickListener(null);
    linQyView = null;
    linSxView.setOnClickListener(null);
    linSxView = null;
  }
}
