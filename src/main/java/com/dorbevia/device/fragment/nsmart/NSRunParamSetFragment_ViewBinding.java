/*
 * Binds NSRunParamSetFragment's views: the constructor fills multiStateView and tableBar, failing
 * when a required view is absent, and routes btn_save clicks to onViewClicked. unbind reverses
 * this once, clearing the fields and the click listener.
 */
package com.dorbevia.device.fragment.nsmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class NSRunParamSetFragment_ViewBinding implements Unbinder {
  public NSRunParamSetFragment target;

  public View viewBtnSave;

  @UiThread
  public NSRunParamSetFragment_ViewBinding(final NSRunParamSetFragment target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    // A debouncing listener, so repeated clicks in quick succession do not each send a save
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NSRunParamSetFragment target = this.target;
    // A second unbind throws here because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.tableBar = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
