/*
 * Connects DSRunProgramActivity's fields to views found in a source view and routes confirm-button
 * clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.dorbevia.device.activity.dsmart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class DSRunProgramActivity_ViewBinding implements Unbinder {
  public DSRunProgramActivity target;

  public View btnSureView;

  @UiThread
  public DSRunProgramActivity_ViewBinding(DSRunProgramActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DSRunProgramActivity_ViewBinding(final DSRunProgramActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linYf = Utils.findRequiredViewAsType(source, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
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
    DSRunProgramActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linYf = null;
    target.btnSure = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
