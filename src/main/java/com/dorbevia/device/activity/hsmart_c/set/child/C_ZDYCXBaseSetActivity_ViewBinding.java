/*
 * Connects C_ZDYCXBaseSetActivity to its inflated layout. The constructor looks up 28 views and
 * writes them into the activity's fields. It also finds 23 clickable rows, keeps each one in a
 * field of this binder, and gives it a debounced listener that sends every click to the single
 * target.onViewClicked(View). unbind() undoes this: it clears the activity's fields, detaches each
 * row's listener and drops the row references. After that the binder cannot be used again.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class C_ZDYCXBaseSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity that the bindings write into. unbind() sets it to null and uses that null
   * to detect a second call, so it must stay non-null for as long as the bindings are live.
   */
  public C_ZDYCXBaseSetActivity target;

  /**
   * Clickable rows are kept here rather than on the activity, which has no fields for them.
   * unbind() needs these references to remove the listeners later. There are 23 such fields: nine
   * plain rows, eight "Sb" rows and six "Wd" rows.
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

  public View linSbT1;

  public View linSbV1;

  public View linSbT2;

  public View linSbV2;

  public View linSbT3;

  public View linSbV3;

  public View linSbT4;

  public View linSbV4;

  public View linWdT1;

  public View linWdC1;

  public View linWdV1;

  public View linWdT2;

  public View linWdC2;

  public View linWdV2;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's content view must
   * already be set, or each required lookup fails.
   */
  @UiThread
  public C_ZDYCXBaseSetActivity_ViewBinding(C_ZDYCXBaseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any ancestor of the listed ids. Each lookup searches beneath it, and
   * the first id that is missing or has the wrong class stops construction with an exception. The
   * error text names the field or method it was meant for.
   */
  @UiThread
  public C_ZDYCXBaseSetActivity_ViewBinding(final C_ZDYCXBaseSetActivity target, View source) {
    this.target = target;

    // A single scratch variable is reused for each clickable row. Each row is copied into its own
    // field before the variable is overwritten by the next lookup.
    View view;
    // Typed lookup: the view is cast to the given class, so a layout that puts a different widget
    // under this id fails here instead of at first use. The string is used only in the error
    // message.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Nine value labels follow, in the same order as the nine plain rows that get click handlers
    // further down. Each label pairs with the row of the same suffix.
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_T1, "field 'tvT1'", TextView.class);
    target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tv_C1, "field 'tvC1'", TextView.class);
    target.tvO1 = Utils.findRequiredViewAsType(source, R.id.tv_O1, "field 'tvO1'", TextView.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_V1, "field 'tvV1'", TextView.class);
    target.tvCC = Utils.findRequiredViewAsType(source, R.id.tv_CC, "field 'tvCC'", TextView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_T2, "field 'tvT2'", TextView.class);
    target.tvC2 = Utils.findRequiredViewAsType(source, R.id.tv_C2, "field 'tvC2'", TextView.class);
    target.tvO2 = Utils.findRequiredViewAsType(source, R.id.tv_O2, "field 'tvO2'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_V2, "field 'tvV2'", TextView.class);
    // The "Sb" labels come in four T/V pairs, numbered 1 to 4, matching the eight "Sb" rows bound
    // below.
    target.tvSbT1 = Utils.findRequiredViewAsType(source, R.id.tv_sbT1, "field 'tvSbT1'", TextView.class);
    target.tvSbV1 = Utils.findRequiredViewAsType(source, R.id.tv_sbV1, "field 'tvSbV1'", TextView.class);
    target.tvSbT2 = Utils.findRequiredViewAsType(source, R.id.tv_sbT2, "field 'tvSbT2'", TextView.class);
    target.tvSbV2 = Utils.findRequiredViewAsType(source, R.id.tv_sbV2, "field 'tvSbV2'", TextView.class);
    target.tvSbT3 = Utils.findRequiredViewAsType(source, R.id.tv_sbT3, "field 'tvSbT3'", TextView.class);
    target.tvSbV3 = Utils.findRequiredViewAsType(source, R.id.tv_sbV3, "field 'tvSbV3'", TextView.class);
    target.tvSbT4 = Utils.findRequiredViewAsType(source, R.id.tv_sbT4, "field 'tvSbT4'", TextView.class);
    target.tvSbV4 = Utils.findRequiredViewAsType(source, R.id.tv_sbV4, "field 'tvSbV4'", TextView.class);
    // The "Wd" labels come in two T/C/V triples, matching the six "Wd" rows bound below.
    target.tvWdT1 = Utils.findRequiredViewAsType(source, R.id.tv_wdT1, "field 'tvWdT1'", TextView.class);
    target.tvWdC1 = Utils.findRequiredViewAsType(source, R.id.tv_wdC1, "field 'tvWdC1'", TextView.class);
    target.tvWdV1 = Utils.findRequiredViewAsType(source, R.id.tv_wdV1, "field 'tvWdV1'", TextView.class);
    target.tvWdT2 = Utils.findRequiredViewAsType(source, R.id.tv_wdT2, "field 'tvWdT2'", TextView.class);
    target.tvWdC2 = Utils.findRequiredViewAsType(source, R.id.tv_wdC2, "field 'tvWdC2'", TextView.class);
    target.tvWdV2 = Utils.findRequiredViewAsType(source, R.id.tv_wdV2, "field 'tvWdV2'", TextView.class);
    // These three views have no click handling in this binder. The activity only reads or updates
    // them through its own fields.
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.tvTj2 = Utils.findRequiredViewAsType(source, R.id.tv_tj2, "field 'tvTj2'", TextView.class);
    // Untyped lookup for a view that only needs a listener. The description names the handler
    // method that would go unwired if the id were missing from the layout.
    view = Utils.findRequiredView(source, R.id.linT1, "method 'onViewClicked'");
    linT1 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click from any such
    // listener has been reset on the main thread. So two rows tapped almost at once produce a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row sends its click to this one method. The activity must tell rows apart by the
        // clicked view's id, so a new row added to the layout needs a matching case there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linC1, "method 'onViewClicked'");
    linC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linO1, "method 'onViewClicked'");
    linO1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linV1, "method 'onViewClicked'");
    linV1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCC, "method 'onViewClicked'");
    linCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linT2, "method 'onViewClicked'");
    linT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linC2, "method 'onViewClicked'");
    linC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linO2, "method 'onViewClicked'");
    linO2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linV2, "method 'onViewClicked'");
    linV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight "Sb" rows start here and run in T/V order for indices 1 through 4, each with the
    // same handler.
    view = Utils.findRequiredView(source, R.id.linSbT1, "method 'onViewClicked'");
    linSbT1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV1, "method 'onViewClicked'");
    linSbV1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT2, "method 'onViewClicked'");
    linSbT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV2, "method 'onViewClicked'");
    linSbV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT3, "method 'onViewClicked'");
    linSbT3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV3, "method 'onViewClicked'");
    linSbV3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT4, "method 'onViewClicked'");
    linSbT4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV4, "method 'onViewClicked'");
    linSbV4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six "Wd" rows start here in T/C/V order for indices 1 and 2. The last one, linWdV2, ends
    // the constructor.
    view = Utils.findRequiredView(source, R.id.linWdT1, "method 'onViewClicked'");
    linWdT1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdC1, "method 'onViewClicked'");
    linWdC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdV1, "method 'onViewClicked'");
    linWdV1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdT2, "method 'onViewClicked'");
    linWdT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdC2, "method 'onViewClicked'");
    linWdC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdV2, "method 'onViewClicked'");
    linWdV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callers must invoke this at most once, typically when the activity is destroyed. Subclasses
   * that override it must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    C_ZDYCXBaseSetActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the other fields are touched, so even an exception part-way
    // through leaves this binder marked as already unbound.
    this.target = null;

    // Clearing the activity's view fields stops it from holding its old view tree after unbinding.
    // Any later use of these fields sees null.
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
    target.tvSbT1 = null;
    target.tvSbV1 = null;
    target.tvSbT2 = null;
    target.tvSbV2 = null;
    target.tvSbT3 = null;
    target.tvSbV3 = null;
    target.tvSbT4 = null;
    target.tvSbV4 = null;
    target.tvWdT1 = null;
    target.tvWdC1 = null;
    target.tvWdV1 = null;
    target.tvWdT2 = null;
    target.tvWdC2 = null;
    target.tvWdV2 = null;
    target.linOther = null;
    target.tvTj = null;
    target.tvTj2 = null;

    // Each listener is detached before its row reference is dropped. Otherwise the row view would
    // keep the anonymous listener, and through it the activity, reachable.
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
    linSbT1.setOnClickListener(null);
    linSbT1 = null;
    linSbV1.setOnClickListener(null);
    linSbV1 = null;
    linSbT2.setOnClickListener(null);
    linSbT2 = null;
    linSbV2.setOnClickListener(null);
    linSbV2 = null;
    linSbT3.setOnClickListener(null);
    linSbT3 = null;
    linSbV3.setOnClickListener(null);
    linSbV3 = null;
    linSbT4.setOnClickListener(null);
    linSbT4 = null;
    linSbV4.setOnClickListener(null);
    linSbV4 = null;
    linWdT1.setOnClickListener(null);
    linWdT1 = null;
    linWdC1.setOnClickListener(null);
    linWdC1 = null;
    linWdV1.setOnClickListener(null);
    linWdV1 = null;
    linWdT2.setOnClickListener(null);
    linWdT2 = null;
    linWdC2.setOnClickListener(null);
    linWdC2 = null;
    linWdV2.setOnClickListener(null);
    // This is the last of the 23 rows; each was detached and nulled in the same order it was
    // bound.
    linWdV2 = null;
  }
}
