/*
 * Connects A_JWHsetActivity's fields to views in its layout and sends taps on nine containers to
 * the activity. The constructor looks up each required view by id and writes the tab bar, the list
 * and nine TextViews straight into the target. For the nine lin_ containers it keeps its own
 * reference and attaches a DebouncingOnClickListener that calls target.onViewClicked with the
 * tapped view, so that one method must tell the containers apart by the view it receives. unbind()
 * reverses all of this and may run only once per binding.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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

public class A_JWHsetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how a second unbind() is
   * detected.
   */
  public A_JWHsetActivity target;

  /**
   * Kept only so unbind() can remove this container's click listener; the eight fields below serve
   * the same purpose.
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
  public A_JWHsetActivity_ViewBinding(A_JWHsetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_JWHsetActivity_ViewBinding(final A_JWHsetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_T1, "field 'tvT1'", TextView.class);
    target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tv_C1, "field 'tvC1'", TextView.class);
    target.tvO1 = Utils.findRequiredViewAsType(source, R.id.tv_O1, "field 'tvO1'", TextView.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_V1, "field 'tvV1'", TextView.class);
    target.tvCC = Utils.findRequiredViewAsType(source, R.id.tv_CC, "field 'tvCC'", TextView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_T2, "field 'tvT2'", TextView.class);
    target.tvC2 = Utils.findRequiredViewAsType(source, R.id.tv_C2, "field 'tvC2'", TextView.class);
    target.tvO2 = Utils.findRequiredViewAsType(source, R.id.tv_O2, "field 'tvO2'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_V2, "field 'tvV2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_T1, "method 'onViewClicked'");
    linT1 = view;
    // The debouncing listener drops taps that arrive before the main thread has run the re-enable
    // step posted by the previous tap, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C1, "method 'onViewClicked'");
    linC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_O1, "method 'onViewClicked'");
    linO1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_V1, "method 'onViewClicked'");
    linV1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_CC, "method 'onViewClicked'");
    linCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_T2, "method 'onViewClicked'");
    linT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_C2, "method 'onViewClicked'");
    linC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_O2, "method 'onViewClicked'");
    linO2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_V2, "method 'onViewClicked'");
    linV2 = view;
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
    A_JWHsetActivity target = this.target;
    // A second call fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views once the binding is
    // released.
    target.tableBar = null;
    target.recyclerView = null;
    target.tvT1 = null;
    target.tvC1 = null;
    target.tvO1 = null;
    target.tvV1 = null;
    target.tvCC = null;
    target.tvT2 = null;
    target.tvC2 = null;
    target.tvO2 = null;
    target.tvV2 = null;

    // Each container's listener captures the target, so the listener is removed before the
    // reference is dropped.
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
