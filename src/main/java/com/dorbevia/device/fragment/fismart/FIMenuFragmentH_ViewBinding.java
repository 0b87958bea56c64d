/*
 * Connects the five menu rows of FIMenuFragmentH to its fields and click handler, and later undoes
 * that. The constructor finds each row in the source view, casts it into the fragment's field,
 * keeps its own reference to the view and attaches a debounced listener that calls onViewClicked.
 * unbind may run only once after construction; it clears the fragment fields, removes each
 * listener and drops the held views.
 */
package com.dorbevia.device.fragment.fismart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FIMenuFragmentH_ViewBinding implements Unbinder {
  public FIMenuFragmentH target;

  /**
   * These views are held apart from the target's fields so that unbind can still remove the
   * listeners after it has nulled those fields.
   */
  public View lin1View;

  public View lin2View;

  public View lin3View;

  public View lin4View;

  public View lin5View;

  @UiThread
  public FIMenuFragmentH_ViewBinding(final FIMenuFragmentH target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws, and the description text names the
    // missing field and method in that error.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1View = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FIMenuFragmentH target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else so that any repeated call is caught by the check
    // above.
    this.target = null;

    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin4 = null;
    target.lin5 = null;

    // Removing each listener drops the anonymous listener, and with it the reference it holds to
    // the fragment.
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    lin5View.setOnClickListener(null);
    lin5View = null;
  }
}
