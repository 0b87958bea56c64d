/*
 * Binds NSRunProgramActivity's recyclerView, linYf and btnSure fields from a root view and routes
 * btn_sure clicks to onViewClicked through a DebouncingOnClickListener. unbind clears those fields
 * and the listener and can run once; a second call throws IllegalStateException.
 */
package com.dorbevia.device.activity.nsmart;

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

public class NSRunProgramActivity_ViewBinding implements Unbinder {
  public NSRunProgramActivity target;

  public View btnSureView;

  @UiThread
  public NSRunProgramActivity_ViewBinding(NSRunProgramActivity target) {
    // The window's decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NSRunProgramActivity_ViewBinding(final NSRunProgramActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing or has the wrong type, so the layout must
    // contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linYf = Utils.findRequiredViewAsType(source, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    // Kept so unbind can detach the click listener.
    btnSureView = view;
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
    NSRunProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linYf = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
