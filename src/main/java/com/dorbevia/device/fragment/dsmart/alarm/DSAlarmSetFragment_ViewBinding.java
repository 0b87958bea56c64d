/*
 * Binds a DSAlarmSetFragment to its inflated layout. The constructor looks up seven required views
 * by id and stores them in the fragment's fields. It also attaches debounced click listeners to
 * three more views, all forwarding to the fragment's single onViewClicked handler. Those three
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * unbind is meant to run once: it clears the target reference first, so a second call throws, and
 * then nulls the fragment's view fields and removes every listener it added.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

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
import com.dorbevia.device.view.title.TableBar;

public class DSAlarmSetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public DSAlarmSetFragment target;

  public View viewBtnSure;

  public View viewBtnAdd;

  public View viewLinBjscd;

  @UiThread
  public DSAlarmSetFragment_ViewBinding(final DSAlarmSetFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tv_bjszd = Utils.findRequiredViewAsType(source, R.id.tv_bjszd, "field 'tv_bjszd'", TextView.class);
    target.lin_control = Utils.findRequiredViewAsType(source, R.id.lin_control, "field 'lin_control'", LinearLayout.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.lin_param = Utils.findRequiredViewAsType(source, R.id.lin_param, "field 'lin_param'", LinearLayout.class);
    target.lin_web = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'lin_web'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, and the description string is what
    // that error message names.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    // A DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // posted through, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bjscd, "method 'onViewClicked'");
    viewLinBjscd = view;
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
    DSAlarmSetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else is what makes the null check above reject a repeated
    // unbind.
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
    target.tv_bjszd = null;
    target.lin_control = null;
    target.tableBar = null;
    target.lin_param = null;
    target.lin_web = null;

    // Each anonymous listener captured the fragment, so removing the listeners stops these views
    // from keeping the fragment reachable.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewLinBjscd.setOnClickListener(null);
    viewLinBjscd = null;
  }
}
