/*
 * Connects TemperatureParamActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the activity's public fields and attaches a click listener to the six row
 * containers that forwards to onViewClicked. Those containers are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears every field and listener it set,
 * and it can run only once.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * Holds the activity until unbind; clearing it also marks that the bindings are gone.
 */
public class TemperatureParamActivity_ViewBinding implements Unbinder {
  public TemperatureParamActivity target;

  public View zdtzfdView;
  public View zxtzfdView;
  public View qdsjView;
  public View tzsjView;
  public View dkxwsjView;
  public View gbxwsjView;

  @UiThread
  public TemperatureParamActivity_ViewBinding(TemperatureParamActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureParamActivity_ViewBinding(final TemperatureParamActivity target, View source) {
    this.target = target;

    View view;
    target.tvZdtzfd = Utils.findRequiredViewAsType(source, R.id.tv_zdtzfd, "field 'tvZdtzfd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdtzfd, "field 'linZdtzfd' and method 'onViewClicked'");
    target.linZdtzfd = Utils.castView(view, R.id.lin_zdtzfd, "field 'linZdtzfd'", LinearLayout.class);
    zdtzfdView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so rapid taps
    // on a row don't open duplicate popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZxtzfd = Utils.findRequiredViewAsType(source, R.id.tv_zxtzfd, "field 'tvZxtzfd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zxtzfd, "field 'linZxtzfd' and method 'onViewClicked'");
    target.linZxtzfd = Utils.castView(view, R.id.lin_zxtzfd, "field 'linZxtzfd'", LinearLayout.class);
    zxtzfdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQdsj = Utils.findRequiredViewAsType(source, R.id.tv_qdsj, "field 'tvQdsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdsj, "field 'linQdsj' and method 'onViewClicked'");
    target.linQdsj = Utils.castView(view, R.id.lin_qdsj, "field 'linQdsj'", LinearLayout.class);
    qdsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZtsj = Utils.findRequiredViewAsType(source, R.id.tv_ztsj, "field 'tvZtsj'", TextView.class);
    // The stop-time row's container id is lin_tzsj while its text id is tv_ztsj; onViewClicked
    // checks R.id.lin_tzsj, so these ids must stay paired this way.
    view = Utils.findRequiredView(source, R.id.lin_tzsj, "field 'linTzsj' and method 'onViewClicked'");
    target.linTzsj = Utils.castView(view, R.id.lin_tzsj, "field 'linTzsj'", LinearLayout.class);
    tzsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDkxwsj = Utils.findRequiredViewAsType(source, R.id.tv_dkxwsj, "field 'tvDkxwsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dkxwsj, "field 'linDkxwsj' and method 'onViewClicked'");
    target.linDkxwsj = Utils.castView(view, R.id.lin_dkxwsj, "field 'linDkxwsj'", LinearLayout.class);
    dkxwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGbxwsj = Utils.findRequiredViewAsType(source, R.id.tv_gbxwsj, "field 'tvGbxwsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gbxwsj, "field 'linGbxwsj' and method 'onViewClicked'");
    target.linGbxwsj = Utils.castView(view, R.id.lin_gbxwsj, "field 'linGbxwsj'", LinearLayout.class);
    gbxwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.linSd = Utils.findRequiredViewAsType(source, R.id.lin_sd, "field 'linSd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureParamActivity target = this.target;
    // A second call throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZdtzfd = null;
    target.linZdtzfd = null;
    target.tvZxtzfd = null;
    target.linZxtzfd = null;
    target.tvQdsj = null;
    target.linQdsj = null;
    target.tvZtsj = null;
    target.linTzsj = null;
    target.tvDkxwsj = null;
    target.linDkxwsj = null;
    target.tvGbxwsj = null;
    target.linGbxwsj = null;
    target.multiStateView = null;
    target.linSd = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views stop
    // referencing the activity.
    zdtzfdView.setOnClickListener(null);
    zdtzfdView = null;
    zxtzfdView.setOnClickListener(null);
    zxtzfdView = null;
    qdsjView.setOnClickListener(null);
    qdsjView = null;
    tzsjView.setOnClickListener(null);
    tzsjView = null;
    dkxwsjView.setOnClickListener(null);
    dkxwsjView = null;
    gbxwsjView.setOnClickListener(null);
    gbxwsjView = null;
  }
}
