/*
 * Binds the views of the C_KCSetActivity screen to that activity's fields and sends clicks on
 * seven row layouts (A1–A3, B1–B4) to its onViewClicked handler. Labels, containers and the three
 * RecyclerViews are bound as plain fields with no listener. Only the seven clickable rows are also
 * kept in linXxView fields here, so unbind can detach their listeners. unbind clears the activity
 * reference first, sets every bound field to null, then removes the seven listeners, and it may
 * run only once.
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

public class C_KCSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. A null value means unbind has already run.
   */
  public C_KCSetActivity activity;

  /**
   * Keeps the A1 row view for listener removal in unbind. The other six linXxView fields do the
   * same for their rows.
   */
  public View linA1View;

  public View linA2View;

  public View linA3View;

  public View linB1View;

  public View linB2View;

  public View linB3View;

  public View linB4View;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or the
   * first required lookup throws.
   */
  @UiThread
  public C_KCSetActivity_ViewBinding(C_KCSetActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in lookup order. If any id is missing or has the wrong type, an exception
   * is thrown there and the fields bound before it stay set.
   */
  @UiThread
  public C_KCSetActivity_ViewBinding(final C_KCSetActivity activity, View source) {
    this.activity = activity;

    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    activity.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    activity.tv1B = Utils.findRequiredViewAsType(source, R.id.tv1B, "field 'tv1B'", TextView.class);
    activity.tv2B = Utils.findRequiredViewAsType(source, R.id.tv2B, "field 'tv2B'", TextView.class);
    // Resource ids written with underscores map to camel-case fields here (lin_parent to
    // linParent, lin_A2 to linA2). lin_kc is the one exception and keeps its underscore name.
    activity.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    activity.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    activity.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    // The untyped view is fetched first because it is needed for the cast field, for the stored
    // reference and for the listener.
    View view = Utils.findRequiredView(source, R.id.linA1, "field 'linA1' and method 'onViewClicked'");
    activity.linA1 = Utils.castView(view, R.id.linA1, "field 'linA1'", LinearLayout.class);
    linA1View = view;
    // The debouncing listener ignores a repeat click that arrives straight after a previous one.
    // All seven rows share onViewClicked, which receives the clicked row as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    activity.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_A2, "field 'linA2' and method 'onViewClicked'");
    activity.linA2 = Utils.castView(view, R.id.lin_A2, "field 'linA2'", LinearLayout.class);
    linA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_A3, "field 'linA3' and method 'onViewClicked'");
    activity.linA3 = Utils.castView(view, R.id.lin_A3, "field 'linA3'", LinearLayout.class);
    linA3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // linContentA and the later linContentB are bound only as containers, with no listener of
    // their own.
    activity.linContentA = Utils.findRequiredViewAsType(source, R.id.lin_contentA, "field 'linContentA'", LinearLayout.class);
    activity.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB1, "field 'linB1' and method 'onViewClicked'");
    activity.linB1 = Utils.castView(view, R.id.linB1, "field 'linB1'", LinearLayout.class);
    linB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB2, "field 'linB2' and method 'onViewClicked'");
    activity.linB2 = Utils.castView(view, R.id.linB2, "field 'linB2'", LinearLayout.class);
    linB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The labels tvB3 and tvB4 are both bound before the B3 and B4 rows, which follow one after
    // another with no label between them.
    activity.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    activity.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB3, "field 'linB3' and method 'onViewClicked'");
    activity.linB3 = Utils.castView(view, R.id.linB3, "field 'linB3'", LinearLayout.class);
    linB3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linB4, "field 'linB4' and method 'onViewClicked'");
    activity.linB4 = Utils.castView(view, R.id.linB4, "field 'linB4'", LinearLayout.class);
    linB4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The remaining containers and the recyclerViewSJ and recyclerViewSQ lists are plain lookups
    // with no listeners, so unbind only sets them to null.
    activity.linContentB = Utils.findRequiredViewAsType(source, R.id.lin_contentB, "field 'linContentB'", LinearLayout.class);
    activity.recyclerViewSJ = Utils.findRequiredViewAsType(source, R.id.recyclerViewSJ, "field 'recyclerViewSJ'", RecyclerView.class);
    activity.recyclerViewSQ = Utils.findRequiredViewAsType(source, R.id.recyclerViewSQ, "field 'recyclerViewSQ'", RecyclerView.class);
    activity.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    activity.linWind = Utils.findRequiredViewAsType(source, R.id.lin_wind, "field 'linWind'", LinearLayout.class);
    activity.lin_kc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'lin_kc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_KCSetActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every field set in the constructor is set to null here, including the containers and lists
    // that have no listener.
    activity.tableBar = null;
    activity.recyclerView = null;
    activity.tv1 = null;
    activity.tv2 = null;
    activity.tv1B = null;
    activity.tv2B = null;
    activity.linParent = null;
    activity.tv3 = null;
    activity.tvA1 = null;
    activity.linA1 = null;
    activity.tv4 = null;
    activity.tvA2 = null;
    activity.linA2 = null;
    activity.tvA3 = null;
    activity.linA3 = null;
    activity.linContentA = null;
    activity.tvB1 = null;
    activity.linB1 = null;
    activity.tvB2 = null;
    activity.linB2 = null;
    activity.tvB3 = null;
    activity.tvB4 = null;
    activity.linB3 = null;
    activity.linB4 = null;
    activity.linContentB = null;
    activity.recyclerViewSJ = null;
    activity.recyclerViewSQ = null;
    activity.linOther = null;
    activity.linWind = null;
    activity.lin_kc = null;

    // Listeners are removed through the stored views, since the activity fields are already null
    // by this point. This drops each anonymous listener's reference to the activity.
    linA1View.setOnClickListener(null);
    linA1View = null;
    linA2View.setOnClickListener(null);
    linA2View = null;
    linA3View.setOnClickListener(null);
    linA3View = null;
    linB1View.setOnClickListener(null);
    linB1View = null;
    linB2View.setOnClickListener(null);
    linB2View = null;
    linB3View.setOnClickListener(null);
    linB3View = null;
    linB4View.setOnClickListener(null);
    linB4View = null;
  }
}
