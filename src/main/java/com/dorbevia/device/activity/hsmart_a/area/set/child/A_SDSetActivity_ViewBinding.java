/*
 * Connects an A_SDSetActivity to the views of its layout. The constructor looks up each id under a
 * source view, casts it and writes it into the activity's fields. It also hooks thirteen row
 * layouts (linCs1 to linCs9 and linWd1 to linWd4) so that a click reaches the activity's
 * onViewClicked. The binding keeps its own reference to each clickable row, so unbind can still
 * detach the listeners after the activity's fields are cleared. Binding must happen after the
 * activity's content view exists, and unbind works once; a second call throws.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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

public class A_SDSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public A_SDSetActivity target;

  /**
   * These are the row views that received click listeners. They are kept here rather than read
   * back from the target because unbind nulls the target's fields before it removes the listeners.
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

  @UiThread
  public A_SDSetActivity_ViewBinding(A_SDSetActivity target) {
    // The window's decor view is the search root, so every id below must already be in the
    // activity's content hierarchy. If this runs before setContentView, the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_SDSetActivity_ViewBinding(final A_SDSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class. A layout missing any of these ids therefore stops
    // binding at that point, with the earlier fields already assigned.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvCs1 = Utils.findRequiredViewAsType(source, R.id.tvCs1, "field 'tvCs1'", TextView.class);
    // Each clickable row is found once as a plain View and then cast, so one reference serves both
    // the LinearLayout field and the listener. The description names both uses, so a lookup error
    // points at the field and the method.
    view = Utils.findRequiredView(source, R.id.linCs1, "field 'linCs1' and method 'onViewClicked'");
    target.linCs1 = Utils.castView(view, R.id.linCs1, "field 'linCs1'", LinearLayout.class);
    // Stored before the listener is attached, so the listener removal in unbind also covers this
    // row.
    linCs1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been reset on the main thread. Its enabled flag is shared across all instances, so a tap
    // on one row also swallows a near-simultaneous tap on any other row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen rows forward to the same handler and pass the clicked view v. The handler
        // can tell the rows apart only from v, for example by comparing v.getId() with
        // R.id.linCs3.
        target.onViewClicked(v);
      }
    });
    target.tvCs2 = Utils.findRequiredViewAsType(source, R.id.tvCs2, "field 'tvCs2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs2, "field 'linCs2' and method 'onViewClicked'");
    target.linCs2 = Utils.castView(view, R.id.linCs2, "field 'linCs2'", LinearLayout.class);
    linCs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs3 = Utils.findRequiredViewAsType(source, R.id.tvCs3, "field 'tvCs3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs3, "field 'linCs3' and method 'onViewClicked'");
    target.linCs3 = Utils.castView(view, R.id.linCs3, "field 'linCs3'", LinearLayout.class);
    linCs3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs4 = Utils.findRequiredViewAsType(source, R.id.tvCs4, "field 'tvCs4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs4, "field 'linCs4' and method 'onViewClicked'");
    target.linCs4 = Utils.castView(view, R.id.linCs4, "field 'linCs4'", LinearLayout.class);
    linCs4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs5 = Utils.findRequiredViewAsType(source, R.id.tvCs5, "field 'tvCs5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs5, "field 'linCs5' and method 'onViewClicked'");
    target.linCs5 = Utils.castView(view, R.id.linCs5, "field 'linCs5'", LinearLayout.class);
    linCs5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs6 = Utils.findRequiredViewAsType(source, R.id.tvCs6, "field 'tvCs6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs6, "field 'linCs6' and method 'onViewClicked'");
    target.linCs6 = Utils.castView(view, R.id.linCs6, "field 'linCs6'", LinearLayout.class);
    linCs6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs7 = Utils.findRequiredViewAsType(source, R.id.tvCs7, "field 'tvCs7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs7, "field 'linCs7' and method 'onViewClicked'");
    target.linCs7 = Utils.castView(view, R.id.linCs7, "field 'linCs7'", LinearLayout.class);
    linCs7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs8 = Utils.findRequiredViewAsType(source, R.id.tvCs8, "field 'tvCs8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs8, "field 'linCs8' and method 'onViewClicked'");
    target.linCs8 = Utils.castView(view, R.id.linCs8, "field 'linCs8'", LinearLayout.class);
    linCs8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCs9 = Utils.findRequiredViewAsType(source, R.id.tvCs9, "field 'tvCs9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCs9, "field 'linCs9' and method 'onViewClicked'");
    target.linCs9 = Utils.castView(view, R.id.linCs9, "field 'linCs9'", LinearLayout.class);
    linCs9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The linWd rows repeat the same find, cast, store and listen steps as the linCs rows.
    target.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tvWd1, "field 'tvWd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd1, "field 'linWd1' and method 'onViewClicked'");
    target.linWd1 = Utils.castView(view, R.id.linWd1, "field 'linWd1'", LinearLayout.class);
    linWd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tvWd2, "field 'tvWd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd2, "field 'linWd2' and method 'onViewClicked'");
    target.linWd2 = Utils.castView(view, R.id.linWd2, "field 'linWd2'", LinearLayout.class);
    linWd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWd3 = Utils.findRequiredViewAsType(source, R.id.tvWd3, "field 'tvWd3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd3, "field 'linWd3' and method 'onViewClicked'");
    target.linWd3 = Utils.castView(view, R.id.linWd3, "field 'linWd3'", LinearLayout.class);
    linWd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWd4 = Utils.findRequiredViewAsType(source, R.id.tvWd4, "field 'tvWd4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWd4, "field 'linWd4' and method 'onViewClicked'");
    target.linWd4 = Utils.castView(view, R.id.linWd4, "field 'linWd4'", LinearLayout.class);
    linWd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollView is bound last and gets no listener, so it has no matching binding field, and
    // unbind only clears the activity's field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_SDSetActivity target = this.target;
    // Copying target into a local and checking it for null makes a second unbind fail at once,
    // instead of running the teardown again on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first drops the binding's reference to the activity before any of the
    // following steps run.
    this.target = null;

    // Nulling every view field releases the activity's hold on the view tree. Any activity code
    // that runs after unbind will find these fields null.
    target.tableBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tvCs1 = null;
    target.linCs1 = null;
    target.tvCs2 = null;
    target.linCs2 = null;
    target.tvCs3 = null;
    target.linCs3 = null;
    target.tvCs4 = null;
    target.linCs4 = null;
    target.tvCs5 = null;
    target.linCs5 = null;
    target.tvCs6 = null;
    target.linCs6 = null;
    target.tvCs7 = null;
    target.linCs7 = null;
    target.tvCs8 = null;
    target.linCs8 = null;
    target.tvCs9 = null;
    target.linCs9 = null;
    target.tvWd1 = null;
    target.linWd1 = null;
    target.tvWd2 = null;
    target.linWd2 = null;
    target.tvWd3 = null;
    target.linWd3 = null;
    target.tvWd4 = null;
    target.linWd4 = null;
    target.scrollView = null;

    // Listeners are removed through the binding's saved references because the activity's linCs
    // and linWd fields are already null at this point. Each anonymous listener holds the activity,
    // so clearing it removes that path from the views back to the activity.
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
