/*
 * Wires a NsHostFragment to the views of its inflated layout using ButterKnife's helpers. The
 * constructor looks up fifteen text views, two check boxes and fifteen clickable linear-layout
 * rows inside the source view, and stores them in the fragment's fields. It also hooks every row
 * to the fragment's single onViewClicked handler. unbind reverses all of this, clearing the
 * fragment's fields and removing the listeners. It must be called exactly once after construction,
 * typically when the fragment's view is torn down.
 */
package com.dorbevia.device.fragment.nsmart.param;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

/**
 * Holds the fragment being bound plus its own reference to each clickable row, so the listeners
 * can still be detached after the fragment's fields have been cleared.
 */
public class NsHostFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that bindings were
   * already cleared.
   */
  public NsHostFragment target;

  /**
   * Same View object as target.lin1, kept here because unbind nulls the fragment's field before it
   * removes this view's click listener.
   */
  public View lin1View;
  public View lin2View;
  public View lin3View;
  public View lin4View;
  public View lin5View;
  public View lin6View;
  public View lin6BView;
  public View lin7View;
  public View lin8View;
  public View lin9View;
  public View lin10View;
  public View lin11View;
  public View lin12View;
  public View lin13View;
  public View lin14View;

  /**
   * Must run on the main thread because it attaches click listeners to live views. Each lookup
   * fails with an exception if the id is absent from source or the view has a different type, so a
   * layout lacking any of these ids cannot be bound at all.
   */
  @UiThread
  public NsHostFragment_ViewBinding(final NsHostFragment target, View source) {
    this.target = target;

    // The description string only appears in the exception message raised when the view is
    // missing, which names the field that could not be filled.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Reused for each row: it holds the raw view just long enough to cast it, remember it, and
    // attach its listener.
    View view;
    // Looked up as a plain View first because the same object must be both cast for the fragment's
    // field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1View = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed, so a fast double tap reaches onViewClicked once. The anonymous class captures
    // target, so this view keeps the fragment reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every row passes its own view to the same handler, so the fragment can only tell rows
        // apart by the clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onViewClicked'");
    target.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The extra row between lin6 and lin7 follows the same pattern and shares the same handler; it
    // has its own lin6BView field so unbind can detach it.
    target.tv6B = Utils.findRequiredViewAsType(source, R.id.tv6B, "field 'tv6B'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin6B, "field 'lin6B' and method 'onViewClicked'");
    target.lin6B = Utils.castView(view, R.id.lin6B, "field 'lin6B'", LinearLayout.class);
    lin6BView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin7, "field 'lin7' and method 'onViewClicked'");
    target.lin7 = Utils.castView(view, R.id.lin7, "field 'lin7'", LinearLayout.class);
    lin7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    // The check boxes are only bound as fields and get no listener here; any reaction to their
    // state is left to the fragment.
    target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin8, "field 'lin8' and method 'onViewClicked'");
    target.lin8 = Utils.castView(view, R.id.lin8, "field 'lin8'", LinearLayout.class);
    lin8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onViewClicked'");
    target.lin9 = Utils.castView(view, R.id.lin9, "field 'lin9'", LinearLayout.class);
    lin9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    // Same as cb8: a field binding with no listener attached.
    target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin10, "field 'lin10' and method 'onViewClicked'");
    target.lin10 = Utils.castView(view, R.id.lin10, "field 'lin10'", LinearLayout.class);
    lin10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onViewClicked'");
    target.lin11 = Utils.castView(view, R.id.lin11, "field 'lin11'", LinearLayout.class);
    lin11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin12, "field 'lin12' and method 'onViewClicked'");
    target.lin12 = Utils.castView(view, R.id.lin12, "field 'lin12'", LinearLayout.class);
    lin12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin13, "field 'lin13' and method 'onViewClicked'");
    target.lin13 = Utils.castView(view, R.id.lin13, "field 'lin13'", LinearLayout.class);
    lin13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the fifteen rows. Adding a row requires a matching field above, a lookup here, and
    // both a field reset and a listener removal in unbind.
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin14, "field 'lin14' and method 'onViewClicked'");
    target.lin14 = Utils.castView(view, R.id.lin14, "field 'lin14'", LinearLayout.class);
    lin14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so that the fragment's fields and
   * listeners still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    NsHostFragment target = this.target;
    // Guards against a second call; without it the second call would fail later with a
    // NullPointerException on the first lin1View access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, a retry reports bindings
    // already cleared instead of running again.
    this.target = null;

    // Drops all 32 view references the constructor set, so the fragment does not keep a discarded
    // view hierarchy alive.
    target.tv1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.tv3 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.lin4 = null;
    target.tv5 = null;
    target.lin5 = null;
    target.tv6 = null;
    target.lin6 = null;
    target.tv6B = null;
    target.lin6B = null;
    target.tv7 = null;
    target.lin7 = null;
    target.tv8 = null;
    target.cb8 = null;
    target.lin8 = null;
    target.tv9 = null;
    target.lin9 = null;
    target.tv10 = null;
    target.cb10 = null;
    target.lin10 = null;
    target.tv11 = null;
    target.lin11 = null;
    target.tv12 = null;
    target.lin12 = null;
    target.tv13 = null;
    target.lin13 = null;
    target.tv14 = null;
    target.lin14 = null;

    // Removing each listener releases the anonymous listener and, with it, its captured reference
    // to the fragment.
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
    lin6View.setOnClickListener(null);
    lin6View = null;
    lin6BView.setOnClickListener(null);
    lin6BView = null;
    lin7View.setOnClickListener(null);
    lin7View = null;
    lin8View.setOnClickListener(null);
    lin8View = null;
    lin9View.setOnClickListener(null);
    lin9View = null;
    lin10View.setOnClickListener(null);
    lin10View = null;
    lin11View.setOnClickListener(null);
    lin11View = null;
    lin12View.setOnClickListener(null);
    lin12View = null;
    lin13View.setOnClickListener(null);
    lin13View = null;
    // The row fields are nulled only after their listeners are removed, since each removal goes
    // through that field.
    lin14View.setOnClickListener(null);
    lin14View = null;
  }
}
