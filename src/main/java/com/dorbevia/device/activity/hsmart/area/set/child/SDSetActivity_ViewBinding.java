/*
 * Wires the views of SDSetActivity's layout into that activity's fields and hooks thirteen
 * clickable rows to its single onViewClicked handler, then undoes all of it on unbind.
 * Construction looks up every view under a root view by resource id and casts each one to the
 * declared widget type. It stores the row containers both in the activity and in this object.
 * Because the binding keeps its own references to those rows, unbind can still strip their
 * listeners after it has cleared the activity's fields. Construction must happen after the
 * activity's layout is set, and unbind may be called only once.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * Implements Butter Knife's Unbinder so the owner can release all view references with one unbind
 * call.
 */
public class SDSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already cleared.
   */
  public SDSetActivity activity;

  /**
   * Own copy of the linCs1 row, kept so unbind can detach the click listener without reading the
   * activity field it has just nulled; the twelve row fields below follow the same pattern.
   */
  public View linCs1View;

  public View linCs2View;

  public View linCs3View;

  public View linCs4View;

  public View linCs5View;

  public View linCs6View;

  public View linCs7View;

  public View linCs8View;

  public View linCs9View;

  public View linWd1View;

  public View linWd2View;

  public View linWd3View;

  public View linWd4View;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public SDSetActivity_ViewBinding(SDSetActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the views can be bound against a view other than the window's decor
   * view; activity is final because the click listeners below capture it.
   */
  @UiThread
  public SDSetActivity_ViewBinding(final SDSetActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type. A layout change therefore fails here rather than as a
    // later null dereference.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    activity.tvCs1 = Utils.findRequiredViewAsType(source, R.id.tvCs1, "field 'tvCs1'", TextView.class);
    // Reused for each clickable row: it holds the raw view just long enough to cast it, cache it
    // and attach the listener.
    View view;
    // The description names both the field and the method, because this one lookup serves both the
    // field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.linCs1, "field 'linCs1' and method 'onViewClicked'");
    activity.linCs1 = Utils.castView(view, R.id.linCs1, "field 'linCs1'", LinearLayout.class);
    // Stored before the listener is set so unbind has its own reference to clear even if the
    // activity field is later reassigned.
    linCs1View = view;
    // The debouncing listener collapses taps that arrive in quick succession into one call. Every
    // row forwards the tapped view, so onViewClicked must branch on its id, for example v.getId()
    // == R.id.linCs1 for this row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The same pattern repeats for rows 2 through 9: the label TextView is bound first, then its
    // container row with its click forwarding.
    activity.tvCs2 = Utils.findRequiredViewAsType(source, R.id.tvCs2, "field 'tvCs2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs2, "field 'linCs2' and method 'onViewClicked'");
    activity.linCs2 = Utils.castView(view, R.id.linCs2, "field 'linCs2'", LinearLayout.class);
    linCs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs3 = Utils.findRequiredViewAsType(source, R.id.tvCs3, "field 'tvCs3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs3, "field 'linCs3' and method 'onViewClicked'");
    activity.linCs3 = Utils.castView(view, R.id.linCs3, "field 'linCs3'", LinearLayout.class);
    linCs3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs4 = Utils.findRequiredViewAsType(source, R.id.tvCs4, "field 'tvCs4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs4, "field 'linCs4' and method 'onViewClicked'");
    activity.linCs4 = Utils.castView(view, R.id.linCs4, "field 'linCs4'", LinearLayout.class);
    linCs4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs5 = Utils.findRequiredViewAsType(source, R.id.tvCs5, "field 'tvCs5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs5, "field 'linCs5' and method 'onViewClicked'");
    activity.linCs5 = Utils.castView(view, R.id.linCs5, "field 'linCs5'", LinearLayout.class);
    linCs5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs6 = Utils.findRequiredViewAsType(source, R.id.tvCs6, "field 'tvCs6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs6, "field 'linCs6' and method 'onViewClicked'");
    activity.linCs6 = Utils.castView(view, R.id.linCs6, "field 'linCs6'", LinearLayout.class);
    linCs6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs7 = Utils.findRequiredViewAsType(source, R.id.tvCs7, "field 'tvCs7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs7, "field 'linCs7' and method 'onViewClicked'");
    activity.linCs7 = Utils.castView(view, R.id.linCs7, "field 'linCs7'", LinearLayout.class);
    linCs7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs8 = Utils.findRequiredViewAsType(source, R.id.tvCs8, "field 'tvCs8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs8, "field 'linCs8' and method 'onViewClicked'");
    activity.linCs8 = Utils.castView(view, R.id.linCs8, "field 'linCs8'", LinearLayout.class);
    linCs8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCs9 = Utils.findRequiredViewAsType(source, R.id.tvCs9, "field 'tvCs9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs9, "field 'linCs9' and method 'onViewClicked'");
    activity.linCs9 = Utils.castView(view, R.id.linCs9, "field 'linCs9'", LinearLayout.class);
    linCs9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The four Wd rows follow the identical pattern and share onViewClicked with the nine Cs rows,
    // so the handler sees thirteen possible ids.
    activity.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tvWd1, "field 'tvWd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd1, "field 'linWd1' and method 'onViewClicked'");
    activity.linWd1 = Utils.castView(view, R.id.linWd1, "field 'linWd1'", LinearLayout.class);
    linWd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tvWd2, "field 'tvWd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd2, "field 'linWd2' and method 'onViewClicked'");
    activity.linWd2 = Utils.castView(view, R.id.linWd2, "field 'linWd2'", LinearLayout.class);
    linWd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvWd3 = Utils.findRequiredViewAsType(source, R.id.tvWd3, "field 'tvWd3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd3, "field 'linWd3' and method 'onViewClicked'");
    activity.linWd3 = Utils.castView(view, R.id.linWd3, "field 'linWd3'", LinearLayout.class);
    linWd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvWd4 = Utils.findRequiredViewAsType(source, R.id.tvWd4, "field 'tvWd4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd4, "field 'linWd4' and method 'onViewClicked'");
    activity.linWd4 = Utils.castView(view, R.id.linWd4, "field 'linWd4'", LinearLayout.class);
    linWd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Bound last; it gets no listener and is only stored on the activity.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDSetActivity activity = this.activity;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the guard above trips on any repeat call even if a
    // later step throws.
    this.activity = null;

    // All thirty view fields on the activity are dropped, so it no longer holds the view
    // hierarchy.
    activity.tableBar = null;
    activity.recyclerView = null;
    activity.recyclerView2 = null;
    activity.tvCs1 = null;
    activity.linCs1 = null;
    activity.tvCs2 = null;
    activity.linCs2 = null;
    activity.tvCs3 = null;
    activity.linCs3 = null;
    activity.tvCs4 = null;
    activity.linCs4 = null;
    activity.tvCs5 = null;
    activity.linCs5 = null;
    activity.tvCs6 = null;
    activity.linCs6 = null;
    activity.tvCs7 = null;
    activity.linCs7 = null;
    activity.tvCs8 = null;
    activity.linCs8 = null;
    activity.tvCs9 = null;
    activity.linCs9 = null;
    activity.tvWd1 = null;
    activity.linWd1 = null;
    activity.tvWd2 = null;
    activity.linWd2 = null;
    activity.tvWd3 = null;
    activity.linWd3 = null;
    activity.tvWd4 = null;
    activity.linWd4 = null;
    activity.scrollView = null;

    // Listeners are removed through the binding's own row references. Removing them also releases
    // the anonymous listeners, which hold the activity.
    linCs1View.setOnClickListener(null);
    linCs1View = null;
    linCs2View.setOnClickListener(null);
    linCs2View = null;
    linCs3View.setOnClickListener(null);
    linCs3View = null;
    linCs4View.setOnClickListener(null);
    linCs4View = null;
    linCs5View.setOnClickListener(null);
    linCs5View = null;
    linCs6View.setOnClickListener(null);
    linCs6View = null;
    linCs7View.setOnClickListener(null);
    linCs7View = null;
    linCs8View.setOnClickListener(null);
    linCs8View = null;
    linCs9View.setOnClickListener(null);
    linCs9View = null;
    linWd1View.setOnClickListener(null);
    linWd1View = null;
    linWd2View.setOnClickListener(null);
    linWd2View = null;
    linWd3View.setOnClickListener(null);
    linWd3View = null;
    linWd4View.setOnClickListener(null);
    linWd4View = null;
  }
}
