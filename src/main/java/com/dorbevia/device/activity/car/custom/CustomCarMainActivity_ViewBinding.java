/*
 * Finds CustomCarMainActivity's views by id, assigns them to its fields and routes clicks on the
 * state icon and the forward and back labels to onViewClicked. Lookups throw if a view is missing
 * or has the wrong type. unbind reverses the work: it nulls the six fields and removes the three
 * click listeners. A second unbind call throws, because target is already null.
 */
package com.dorbevia.device.activity.car.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.bar.SeekBarSpeed;

public class CustomCarMainActivity_ViewBinding implements Unbinder {
  public CustomCarMainActivity target;

  public View ivStateView;

  public View tvUpView;

  public View tvDownView;

  @UiThread
  public CustomCarMainActivity_ViewBinding(CustomCarMainActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCarMainActivity_ViewBinding(final CustomCarMainActivity target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // The same view is kept in ivStateView so that unbind can still remove its listener after the
    // activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.iv_state, "field 'ivState'", ImageView.class);
    ivStateView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SeekBarSpeed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCarMainActivity target = this.target;
    // Guards against a second unbind. target is set to null right after, so this binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.ivState = null;
    target.tvZd = null;
    target.tvUp = null;
    target.tvDown = null;
    target.sp = null;

    ivStateView.setOnClickListener(null);
    ivStateView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
