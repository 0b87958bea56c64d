/*
 * Connects FIStorageProgramActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also gives each clickable row one debouncing click
 * listener, and every listener forwards to target.onViewClicked with the clicked view. The eight
 * clickable views are also kept in this object, so unbind can detach their listeners after
 * clearing the activity's fields. Binding must happen once the layout is in place, and unbind may
 * run only once, because a second call throws.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class FIStorageProgramActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  public FIStorageProgramActivity target;

  /**
   * This and the seven fields below hold the same clickable views as the activity's row fields, so
   * their listeners can still be removed after unbind has nulled the activity's references.
   */
  public View lintTjView;

  public View lintPfView;

  public View lintYxjView;

  public View lintDywView;

  public View lintGywView;

  public View linIoView;

  public View linStartCView;

  public View linStartTimeView;

  /**
   * Binds against the window's decor view, so it only finds the views once the activity's content
   * view has been set; a missing id makes the required lookups throw.
   */
  @UiThread
  public FIStorageProgramActivity_ViewBinding(FIStorageProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIStorageProgramActivity_ViewBinding(final FIStorageProgramActivity target, View source) {
    this.target = target;

    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    View view;
    // The quoted text names the field and method for the exception message raised when the id is
    // absent; castView likewise fails if the found view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lint_tj, "field 'lintTj' and method 'onViewClicked'");
    target.lintTj = Utils.castView(view, R.id.lint_tj, "field 'lintTj'", LinearLayout.class);
    lintTjView = view;
    // Every clickable row uses the same handler, so onViewClicked must tell the rows apart by the
    // passed view; the debouncing listener ignores extra taps arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lint_pf, "field 'lintPf' and method 'onViewClicked'");
    target.lintPf = Utils.castView(view, R.id.lint_pf, "field 'lintPf'", LinearLayout.class);
    lintPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYxj = Utils.findRequiredViewAsType(source, R.id.tv_yxj, "field 'tvYxj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lint_yxj, "field 'lintYxj' and method 'onViewClicked'");
    target.lintYxj = Utils.castView(view, R.id.lint_yxj, "field 'lintYxj'", LinearLayout.class);
    lintYxjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDyw = Utils.findRequiredViewAsType(source, R.id.tv_dyw, "field 'tvDyw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lint_dyw, "field 'lintDyw' and method 'onViewClicked'");
    target.lintDyw = Utils.castView(view, R.id.lint_dyw, "field 'lintDyw'", LinearLayout.class);
    lintDywView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGyw = Utils.findRequiredViewAsType(source, R.id.tv_gyw, "field 'tvGyw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lint_gyw, "field 'lintGyw' and method 'onViewClicked'");
    target.lintGyw = Utils.castView(view, R.id.lint_gyw, "field 'lintGyw'", LinearLayout.class);
    lintGywView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_io, "field 'linIo' and method 'onViewClicked'");
    target.linIo = Utils.castView(view, R.id.lin_io, "field 'linIo'", LinearLayout.class);
    linIoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIo = Utils.findRequiredViewAsType(source, R.id.tv_io, "field 'tvIo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_start_c, "field 'linStartC' and method 'onViewClicked'");
    target.linStartC = Utils.castView(view, R.id.lin_start_c, "field 'linStartC'", LinearLayout.class);
    linStartCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view, and multiStateView below, get no listener, so unbind only clears their
    // fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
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
    // Copied to a local because this.target is cleared before the activity's fields are reset.
    FIStorageProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTj = null;
    target.lintTj = null;
    target.tvPf = null;
    target.lintPf = null;
    target.tvYxj = null;
    target.lintYxj = null;
    target.tvDyw = null;
    target.lintDyw = null;
    target.tvGyw = null;
    target.lintGyw = null;
    target.linIo = null;
    target.tvIo = null;
    target.linStartC = null;
    target.recyclerView = null;
    target.linStartTime = null;
    target.multiStateView = null;

    // Listeners are removed through the stored views, since the activity's fields were already set
    // to null above; this drops the listeners' references back to the activity.
    lintTjView.setOnClickListener(null);
    lintTjView = null;
    lintPfView.setOnClickListener(null);
    lintPfView = null;
    lintYxjView.setOnClickListener(null);
    lintYxjView = null;
    lintDywView.setOnClickListener(null);
    lintDywView = null;
    lintGywView.setOnClickListener(null);
    lintGywView = null;
    linIoView.setOnClickListener(null);
    linIoView = null;
    linStartCView.setOnClickListener(null);
    linStartCView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
  }
}
