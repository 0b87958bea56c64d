/*
 * Connects the views of the C_CLSetActivity screen to that activity's fields, and sends clicks on
 * nine row layouts to its onViewClicked handler. The constructor finds each view by resource id
 * under the source view, casts it to the expected type and stores it on the activity. For each
 * clickable row it also keeps the view in a linCsNView field, so the listener can be removed
 * later. unbind reverses this: it clears the activity reference first, sets every bound activity
 * field to null, and then detaches the nine listeners. Binding must run on the UI thread, and
 * unbind works only once per instance.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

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

public class C_CLSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets this to null, and a null value marks the
   * binding as already cleared.
   */
  public C_CLSetActivity activity;

  /**
   * Keeps the first row's view so unbind can still reach it after the activity field has been set
   * to null. linCs2View through linCs9View do the same for the other rows.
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

  /**
   * Binds against the activity window's decor view, so every id is searched across all of the
   * window's content. The activity's layout must already be set, or the first lookup throws.
   */
  @UiThread
  public C_CLSetActivity_ViewBinding(C_CLSetActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each description string goes into the exception message if its id is missing under source or
   * has the wrong type. A layout without any one of these ids therefore fails during construction,
   * and fields bound before the failure stay set.
   */
  @UiThread
  public C_CLSetActivity_ViewBinding(final C_CLSetActivity activity, View source) {
    this.activity = activity;

    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    activity.tvCs1 = Utils.findRequiredViewAsType(source, R.id.tvCs1, "field 'tvCs1'", TextView.class);
    // The untyped view is fetched first because the same object is needed three times: cast for
    // the activity field, kept for unbind, and given a listener.
    View view = Utils.findRequiredView(source, R.id.linCs1, "field 'linCs1' and method 'onViewClicked'");
    activity.linCs1 = Utils.castView(view, R.id.linCs1, "field 'linCs1'", LinearLayout.class);
    linCs1View = view;
    // DebouncingOnClickListener ignores a repeat click that arrives straight after a previous one,
    // so a quick double tap reaches onViewClicked once. All nine rows share this handler, which
    // receives the clicked row as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Rows 2 through 9 repeat the same steps: the label TextView is bound first, then the row is
    // bound, stored and given the shared click handler.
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
    // The scroll container is bound last and gets no listener.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_CLSetActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing these fields lets the views be freed even if the activity object outlives its view
    // tree.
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
    activity.scrollView = null;

    // The stored row views are used here because the matching activity fields are already null.
    // Removing each listener drops the anonymous listener's reference to the activity.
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
  }
}
