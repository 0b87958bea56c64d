/*
 * Wires CameraFragment's fields to views in its inflated layout. The constructor looks up each
 * required view in source and assigns it to the matching target field. For the eight clickable
 * views, it also installs a debouncing listener that forwards the click to target.onViewClicked.
 * Those eight views are kept in this object's own fields, so that unbind can still detach their
 * listeners after it has nulled the target's fields. unbind may run once; a second call throws.
 */
package com.dorbevia.device.fragment.base.camera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.loading.LoadingTextView;
import com.dorbevia.device.R;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
   * was already called.
   */
  public CameraFragment target;

  /**
   * Each of these *View fields holds the same view object as the matching target field. It exists
   * so that unbind can remove the click listener after the target reference has been cleared.
   */
  public View ivXjView;

  public View ivKzView;

  public View ivMkfView;

  public View tvGqView;

  public View ivFullScreenView;

  public View linQyView;

  public View ivPlayView;

  public View ivHfView;

  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up once, cast for the target field, then given
    // a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted description is used in that error message.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.imTop = Utils.findRequiredViewAsType(source, R.id.im_top, "field 'imTop'", ImageView.class);
    target.imBottom = Utils.findRequiredViewAsType(source, R.id.im_bottom, "field 'imBottom'", ImageView.class);
    target.imLeft = Utils.findRequiredViewAsType(source, R.id.im_left, "field 'imLeft'", ImageView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingTextView.class);
    // The lookup and the cast are split here because the untyped view is also needed for the
    // listener and for ivXjView.
    view = Utils.findRequiredView(source, R.id.iv_xj, "field 'ivXj' and method 'onViewClicked'");
    target.ivXj = Utils.castView(view, R.id.iv_xj, "field 'ivXj'", ImageView.class);
    ivXjView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled. Every clickable view funnels into the same onViewClicked, which tells the views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kz, "field 'ivKz' and method 'onViewClicked'");
    target.ivKz = Utils.castView(view, R.id.iv_kz, "field 'ivKz'", ImageView.class);
    ivKzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mkf, "field 'ivMkf' and method 'onViewClicked'");
    target.ivMkf = Utils.castView(view, R.id.iv_mkf, "field 'ivMkf'", ImageView.class);
    ivMkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gq, "field 'tvGq' and method 'onViewClicked'");
    target.tvGq = Utils.castView(view, R.id.tv_gq, "field 'tvGq'", TextView.class);
    tvGqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onViewClicked'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvQy gets no listener of its own; clicks in that area go through its container linQy, bound
    // next.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hf, "field 'ivHf' and method 'onViewClicked'");
    target.ivHf = Utils.castView(view, R.id.iv_hf, "field 'ivHf'", ImageView.class);
    ivHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These last two fields are plain lookups with no click handling.
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so that the field can be cleared before the target's views are
    // released.
    CameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call fail the null check above.
    this.target = null;

    target.surfaceView = null;
    target.imTop = null;
    target.imBottom = null;
    target.imLeft = null;
    target.imRight = null;
    target.loading = null;
    target.ivXj = null;
    target.ivKz = null;
    target.ivMkf = null;
    target.tvGq = null;
    target.ivFullScreen = null;
    target.tvQy = null;
    target.linQy = null;
    target.recyclerView = null;
    target.linBottom = null;
    target.ivPlay = null;
    target.ivHf = null;
    target.lin_parent = null;
    target.lin_empty = null;

    // Listeners are removed through this object's own fields, because the target's fields were
    // already nulled above; this removes the references from each view back to the fragment.
    ivXjView.setOnClickListener(null);
    ivXjView = null;
    ivKzView.setOnClickListener(null);
    ivKzView = null;
    ivMkfView.setOnClickListener(null);
    ivMkfView = null;
    tvGqView.setOnClickListener(null);
    tvGqView = null;
    ivFullScreenView.setOnClickListener(null);
    ivFullScreenView = null;
    linQyView.setOnClickListener(null);
    linQyView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivHfView.setOnClickListener(null);
    ivHfView = null;
  }
}
