/*
 * Binds StorageTankActivity's views by id and sends clicks on eleven of them to the activity's
 * single onViewClicked(View) method. Each listener is a DebouncingOnClickListener, so quick repeat
 * clicks are dropped. The clickable views are also kept in this object's own fields. That way
 * unbind can remove their listeners after it has set the activity's fields to null. unbind works
 * once and throws on a second call.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;
import android.widget.Button;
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

public class StorageTankActivity_ViewBinding implements Unbinder {
  public StorageTankActivity target;

  /**
   * The clickable views are held here rather than read back from the activity, so listener removal
   * in unbind doesn't depend on the activity's fields, which are cleared first.
   */
  public View pfxzClickView;

  public View gzfsClickView;

  public View qdtjClickView;

  public View yxscClickView;

  public View qssjClickView;

  public View jssjClickView;

  public View qdywClickView;

  public View jswyClickView;

  public View timeClickView;

  public View runClickView;

  public View detailClickView;

  @UiThread
  public StorageTankActivity_ViewBinding(StorageTankActivity target) {
    // Without an explicit root view, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageTankActivity_ViewBinding(final StorageTankActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the activity's field, kept
    // in a field here, and then given its listener.
    View view;
    target.tvPfxz = Utils.findRequiredViewAsType(source, R.id.tv_pfxz, "field 'tvPfxz'", TextView.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.lin_pfxz, "field 'linPfxz' and method 'onViewClicked'");
    target.linPfxz = Utils.castView(view, R.id.lin_pfxz, "field 'linPfxz'", LinearLayout.class);
    pfxzClickView = view;
    // Every listener passes the clicked view to the same onViewClicked, so the activity tells the
    // clicks apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGzfs = Utils.findRequiredViewAsType(source, R.id.tv_gzfs, "field 'tvGzfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gzfs, "field 'linGzfs' and method 'onViewClicked'");
    target.linGzfs = Utils.castView(view, R.id.lin_gzfs, "field 'linGzfs'", LinearLayout.class);
    gzfsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQdtj = Utils.findRequiredViewAsType(source, R.id.tv_qdtj, "field 'tvQdtj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdtj, "field 'linQdtj' and method 'onViewClicked'");
    target.linQdtj = Utils.castView(view, R.id.lin_qdtj, "field 'linQdtj'", LinearLayout.class);
    qdtjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYxsc = Utils.findRequiredViewAsType(source, R.id.tv_yxsc, "field 'tvYxsc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yxsc, "field 'linYxsc' and method 'onViewClicked'");
    target.linYxsc = Utils.castView(view, R.id.lin_yxsc, "field 'linYxsc'", LinearLayout.class);
    yxscClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQssj = Utils.findRequiredViewAsType(source, R.id.tv_qssj, "field 'tvQssj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qssj, "field 'linQssj' and method 'onViewClicked'");
    target.linQssj = Utils.castView(view, R.id.lin_qssj, "field 'linQssj'", LinearLayout.class);
    qssjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jssj, "field 'linJssj' and method 'onViewClicked'");
    target.linJssj = Utils.castView(view, R.id.lin_jssj, "field 'linJssj'", LinearLayout.class);
    jssjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQdyw = Utils.findRequiredViewAsType(source, R.id.tv_qdyw, "field 'tvQdyw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdyw, "field 'linQdyw' and method 'onViewClicked'");
    target.linQdyw = Utils.castView(view, R.id.lin_qdyw, "field 'linQdyw'", LinearLayout.class);
    qdywClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJsyw = Utils.findRequiredViewAsType(source, R.id.tv_jsyw, "field 'tvJsyw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jsyw, "field 'linJsyw' and method 'onViewClicked'");
    target.linJsyw = Utils.castView(view, R.id.lin_jsyw, "field 'linJsyw'", LinearLayout.class);
    jswyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_time gets a click listener, unlike the other tv_ fields, which are bound without one.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerView and multiStateView get no listener, so no click view is kept for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.btn_run, "field 'btnRun' and method 'onViewClicked'");
    target.btnRun = Utils.castView(view, R.id.btn_run, "field 'btnRun'", Button.class);
    runClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_detail has no activity field and is bound only for its click, so detailClickView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.lin_detail, "method 'onViewClicked'");
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageTankActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the click views kept here still reference the same views,
    // so their listeners can be removed afterward.
    target.tvPfxz = null;
    target.linPfxz = null;
    target.tvGzfs = null;
    target.linGzfs = null;
    target.tvQdtj = null;
    target.linQdtj = null;
    target.tvYxsc = null;
    target.linYxsc = null;
    target.tvQssj = null;
    target.linQssj = null;
    target.tvJssj = null;
    target.linJssj = null;
    target.tvQdyw = null;
    target.linQdyw = null;
    target.tvJsyw = null;
    target.linJsyw = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.multiStateView = null;
    target.btnRun = null;

    // Each listener holds the final target, so setting it to null stops the views from keeping the
    // activity reachable after unbind.
    pfxzClickView.setOnClickListener(null);
    pfxzClickView = null;
    gzfsClickView.setOnClickListener(null);
    gzfsClickView = null;
    qdtjClickView.setOnClickListener(null);
    qdtjClickView = null;
    yxscClickView.setOnClickListener(null);
    yxscClickView = null;
    qssjClickView.setOnClickListener(null);
    qssjClickView = null;
    jssjClickView.setOnClickListener(null);
    jssjClickView = null;
    qdywClickView.setOnClickListener(null);
    qdywClickView = null;
    jswyClickView.setOnClickListener(null);
    jswyClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    runClickView.setOnClickListener(null);
    runClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
  }
}
