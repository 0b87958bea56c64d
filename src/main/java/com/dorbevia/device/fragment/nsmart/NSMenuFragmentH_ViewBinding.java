/*
 * Attaches an NSMenuFragmentH to its layout. The constructor finds five LinearLayouts by id,
 * stores each one in the fragment's field, and routes their clicks through debouncing listeners to
 * the fragment's onViewClicked(View). The five views are also kept here so that unbind can detach
 * their listeners after clearing the fragment's fields. unbind may run once; a second call throws.
 */
package com.dorbevia.device.fragment.nsmart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NSMenuFragmentH_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public NSMenuFragmentH target;

  /**
   * Views whose listeners this binding set, kept only so that unbind can clear those listeners.
   */
  public View lin1ClickView;
  public View lin2ClickView;
  public View lin3ClickView;
  public View lin4ClickView;
  public View lin5ClickView;

  /**
   * Fails with an IllegalStateException if any of the five ids is missing from source or is not a
   * LinearLayout. The fields set before the failure stay in place.
   */
  @UiThread
  public NSMenuFragmentH_ViewBinding(final NSMenuFragmentH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1ClickView = view;
    // Each listener captures target, so the view keeps the fragment reachable until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5ClickView = view;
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
    // Read into a local before this.target is cleared. Clearing it is what makes a repeated unbind
    // fail at the next line.
    NSMenuFragmentH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin4 = null;
    target.lin5 = null;

    // Removing each listener releases the fragment captured inside it, and nulling the field lets
    // this binding drop the view.
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
    lin2ClickView.setOnClickListener(null);
    lin2ClickView = null;
    lin3ClickView.setOnClickListener(null);
    lin3ClickView = null;
    lin4ClickView.setOnClickListener(null);
    lin4ClickView = null;
    lin5ClickView.setOnClickListener(null);
    lin5ClickView = null;
  }
}
