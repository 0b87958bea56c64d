/*
 * Looks up the title bar, the list and nine text views of an L_JWHsetActivity inside a root view
 * and stores them in the activity's fields. It also gives nine row views their own click listener,
 * and every one of those listeners forwards to the activity's single onViewClicked method. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * must already be in place when binding runs. unbind reverses all of this: it clears the
 * activity's fields, detaches the row listeners and drops its own references. A second call to
 * unbind throws.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_JWHsetActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields. It is set to null on the first unbind,
   * and that null is what marks the bindings as already cleared.
   */
  public L_JWHsetActivity activity;

  /**
   * Kept only so that unbind can remove the listener attached in the constructor. The other eight
   * lin fields serve the same purpose for their rows.
   */
  public View linT1;

  public View linC1;

  public View linO1;

  public View linV1;

  public View linCC;

  public View linT2;

  public View linC2;

  public View linO2;

  public View linV2;

  @UiThread
  public L_JWHsetActivity_ViewBinding(L_JWHsetActivity activity) {
    // Binds against the whole window tree, so every id below may sit anywhere in the decor view's
    // hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public L_JWHsetActivity_ViewBinding(final L_JWHsetActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the target field in that error message.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_T1, "field 'tvT1'", TextView.class);
    activity.tvC1 = Utils.findRequiredViewAsType(source, R.id.tv_C1, "field 'tvC1'", TextView.class);
    activity.tvO1 = Utils.findRequiredViewAsType(source, R.id.tv_O1, "field 'tvO1'", TextView.class);
    activity.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_V1, "field 'tvV1'", TextView.class);
    activity.tvCC = Utils.findRequiredViewAsType(source, R.id.tv_CC, "field 'tvCC'", TextView.class);
    activity.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_T2, "field 'tvT2'", TextView.class);
    activity.tvC2 = Utils.findRequiredViewAsType(source, R.id.tv_C2, "field 'tvC2'", TextView.class);
    activity.tvO2 = Utils.findRequiredViewAsType(source, R.id.tv_O2, "field 'tvO2'", TextView.class);
    activity.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_V2, "field 'tvV2'", TextView.class);
    // All nine row listeners call the same method, so onViewClicked has to tell the rows apart
    // from the view p0 it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.lin_T1, "method 'onViewClicked'");
    linT1 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C1, "method 'onViewClicked'");
    linC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_O1, "method 'onViewClicked'");
    linO1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_V1, "method 'onViewClicked'");
    linV1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_CC, "method 'onViewClicked'");
    linCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_T2, "method 'onViewClicked'");
    linT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C2, "method 'onViewClicked'");
    linC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_O2, "method 'onViewClicked'");
    linO2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_V2, "method 'onViewClicked'");
    linV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any other work. A repeated unbind therefore
    // hits the null check and throws instead of clearing twice.
    L_JWHsetActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tableBar = null;
    activity.recyclerView = null;
    activity.tvT1 = null;
    activity.tvC1 = null;
    activity.tvO1 = null;
    activity.tvV1 = null;
    activity.tvCC = null;
    activity.tvT2 = null;
    activity.tvC2 = null;
    activity.tvO2 = null;
    activity.tvV2 = null;

    // Removing the anonymous listener releases its reference to the activity before the view
    // reference itself is dropped.
    linT1.setOnClickListener(null);
    linT1 = null;
    linC1.setOnClickListener(null);
    linC1 = null;
    linO1.setOnClickListener(null);
    linO1 = null;
    linV1.setOnClickListener(null);
    linV1 = null;
    linCC.setOnClickListener(null);
    linCC = null;
    linT2.setOnClickListener(null);
    linT2 = null;
    linC2.setOnClickListener(null);
    linC2 = null;
    linO2.setOnClickListener(null);
    linO2 = null;
    linV2.setOnClickListener(null);
    linV2 = null;
  }
}
