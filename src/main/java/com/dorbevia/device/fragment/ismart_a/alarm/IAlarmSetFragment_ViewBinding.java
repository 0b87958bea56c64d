/*
 * Wires an IAlarmSetFragment to its inflated layout. The constructor looks up each required view
 * by id and stores the ones the fragment keeps as fields. It routes clicks on the confirm button,
 * the add button and the lin_bjscd row to the single onViewClicked(View) method, which tells them
 * apart by the view's id. The three clicked views are also kept here so unbind() can detach their
 * listeners. unbind() may run only once after construction; a second call throws.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class IAlarmSetFragment_ViewBinding implements Unbinder {
  public IAlarmSetFragment target;

  /**
   * Kept only so unbind() can remove the click listener; the fragment holds the same view through
   * btn_sure.
   */
  public View btnSureView;

  public View btnAddView;

  public View linBjscdView;

  @UiThread
  public IAlarmSetFragment_ViewBinding(final IAlarmSetFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes Butterknife throw, and the quoted text names
    // the field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tv_bjszd = Utils.findRequiredViewAsType(source, R.id.tv_bjszd, "field 'tv_bjszd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is clickable but is not stored on the fragment, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.lin_bjscd, "method 'onViewClicked'");
    linBjscdView = view;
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
    IAlarmSetFragment target = this.target;
    // Stops a second unbind, which would otherwise fail on the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.tv_bjszd = null;
    target.btn_sure = null;
    target.btn_add = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    linBjscdView.setOnClickListener(null);
    linBjscdView = null;
  }
}
