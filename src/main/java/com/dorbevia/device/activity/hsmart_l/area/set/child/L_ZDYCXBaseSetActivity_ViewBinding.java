/*
 * Wires an L_ZDYCXBaseSetActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches a debounced click listener to every row
 * container, and all of these listeners forward to the activity's single onViewClicked(View)
 * handler. The row containers are kept in this object's own fields, because the activity never
 * receives them and unbind needs them later to detach their listeners. The constructor must run on
 * the UI thread once the views exist, and unbind may be called only once; afterwards the
 * activity's bound fields are null.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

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

public class L_ZDYCXBaseSetActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public L_ZDYCXBaseSetActivity target;

  /**
   * This and the other ...Row fields keep the clickable row containers. In this class they are
   * written once in the constructor and read only by unbind, which dereferences each one, so all
   * of them must be set when unbind runs.
   */
  public View t1Row;

  public View c1Row;

  public View o1Row;

  public View v1Row;

  public View ccRow;

  public View t2Row;

  public View c2Row;

  public View o2Row;

  public View v2Row;

  /**
   * The sb rows repeat a T/V pair four times, matching the tvSbT1 to tvSbV4 labels bound in the
   * constructor.
   */
  public View sbT1Row;

  public View sbV1Row;

  public View sbT2Row;

  public View sbV2Row;

  public View sbT3Row;

  public View sbV3Row;

  public View sbT4Row;

  public View sbV4Row;

  /**
   * The wd rows form two T/C/V triples, like the first two row groups but without an O entry.
   */
  public View wdT1Row;

  public View wdC1Row;

  public View wdV1Row;

  public View wdT2Row;

  public View wdC2Row;

  public View wdV2Row;

  @UiThread
  public L_ZDYCXBaseSetActivity_ViewBinding(L_ZDYCXBaseSetActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_ZDYCXBaseSetActivity_ViewBinding(final L_ZDYCXBaseSetActivity target, View source) {
    this.target = target;

    // Views are assigned straight into the activity's fields, so those fields must be accessible
    // from this package. None of these lookups depends on another, so their order does not matter.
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
    target.tvSbT1 = Utils.findRequiredViewAsType(source, R.id.tv_sbT1, "field 'tvSbT1'", TextView.class);
    target.tvSbV1 = Utils.findRequiredViewAsType(source, R.id.tv_sbV1, "field 'tvSbV1'", TextView.class);
    target.tvSbT2 = Utils.findRequiredViewAsType(source, R.id.tv_sbT2, "field 'tvSbT2'", TextView.class);
    target.tvSbV2 = Utils.findRequiredViewAsType(source, R.id.tv_sbV2, "field 'tvSbV2'", TextView.class);
    target.tvSbT3 = Utils.findRequiredViewAsType(source, R.id.tv_sbT3, "field 'tvSbT3'", TextView.class);
    target.tvSbV3 = Utils.findRequiredViewAsType(source, R.id.tv_sbV3, "field 'tvSbV3'", TextView.class);
    target.tvSbT4 = Utils.findRequiredViewAsType(source, R.id.tv_sbT4, "field 'tvSbT4'", TextView.class);
    target.tvSbV4 = Utils.findRequiredViewAsType(source, R.id.tv_sbV4, "field 'tvSbV4'", TextView.class);
    target.tvWdT1 = Utils.findRequiredViewAsType(source, R.id.tv_wdT1, "field 'tvWdT1'", TextView.class);
    target.tvWdC1 = Utils.findRequiredViewAsType(source, R.id.tv_wdC1, "field 'tvWdC1'", TextView.class);
    target.tvWdV1 = Utils.findRequiredViewAsType(source, R.id.tv_wdV1, "field 'tvWdV1'", TextView.class);
    target.tvWdT2 = Utils.findRequiredViewAsType(source, R.id.tv_wdT2, "field 'tvWdT2'", TextView.class);
    target.tvWdC2 = Utils.findRequiredViewAsType(source, R.id.tv_wdC2, "field 'tvWdC2'", TextView.class);
    target.tvWdV2 = Utils.findRequiredViewAsType(source, R.id.tv_wdV2, "field 'tvWdV2'", TextView.class);
    // linOther is checked as a LinearLayout, so a different container type with this id fails
    // here.
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.tvTj2 = Utils.findRequiredViewAsType(source, R.id.tv_tj2, "field 'tvTj2'", TextView.class);
    // One local is reused for every row; it holds the found row just long enough to store it in
    // its field and attach a listener.
    View view;
    // Row containers are only needed for clicks, so they are found untyped with findRequiredView;
    // the description names the handler they feed.
    view = Utils.findRequiredView(source, R.id.linT1, "method 'onViewClicked'");
    t1Row = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. A second tap on any row within the same frame is therefore
    // dropped instead of triggering a second action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell the rows
        // apart by its id, for example R.id.linT1.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linC1, "method 'onViewClicked'");
    c1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linO1, "method 'onViewClicked'");
    o1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linV1, "method 'onViewClicked'");
    v1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCC, "method 'onViewClicked'");
    ccRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linT2, "method 'onViewClicked'");
    t2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linC2, "method 'onViewClicked'");
    c2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linO2, "method 'onViewClicked'");
    o2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linV2, "method 'onViewClicked'");
    v2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The sb and wd rows below are wired the same way; each differs only in its id and the field
    // it is stored in.
    view = Utils.findRequiredView(source, R.id.linSbT1, "method 'onViewClicked'");
    sbT1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV1, "method 'onViewClicked'");
    sbV1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT2, "method 'onViewClicked'");
    sbT2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV2, "method 'onViewClicked'");
    sbV2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT3, "method 'onViewClicked'");
    sbT3Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV3, "method 'onViewClicked'");
    sbV3Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT4, "method 'onViewClicked'");
    sbT4Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV4, "method 'onViewClicked'");
    sbV4Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdT1, "method 'onViewClicked'");
    wdT1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdC1, "method 'onViewClicked'");
    wdC1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdV1, "method 'onViewClicked'");
    wdV1Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdT2, "method 'onViewClicked'");
    wdT2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdC2, "method 'onViewClicked'");
    wdC2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last row; after this every Row field is set, which unbind relies on because it uses each one
    // without a null check.
    view = Utils.findRequiredView(source, R.id.linWdV2, "method 'onViewClicked'");
    wdV2Row = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call hits the
    // exception below instead of running the clearing twice.
    L_ZDYCXBaseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the views themselves stay in the hierarchy.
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

    // Each anonymous listener captures target, so removing it before dropping the row reference
    // releases that hold on the activity.
    t1Row.setOnClickListener(null);
    t1Row = null;
    c1Row.setOnClickListener(null);
    c1Row = null;
    o1Row.setOnClickListener(null);
    o1Row = null;
    v1Row.setOnClickListener(null);
    v1Row = null;
    ccRow.setOnClickListener(null);
    ccRow = null;
    t2Row.setOnClickListener(null);
    t2Row = null;
    c2Row.setOnClickListener(null);
    c2Row = null;
    o2Row.setOnClickListener(null);
    o2Row = null;
    v2Row.setOnClickListener(null);
    v2Row = null;
    sbT1Row.setOnClickListener(null);
    sbT1Row = null;
    sbV1Row.setOnClickListener(null);
    sbV1Row = null;
    sbT2Row.setOnClickListener(null);
    sbT2Row = null;
    sbV2Row.setOnClickListener(null);
    sbV2Row = null;
    sbT3Row.setOnClickListener(null);
    sbT3Row = null;
    sbV3Row.setOnClickListener(null);
    sbV3Row = null;
    sbT4Row.setOnClickListener(null);
    sbT4Row = null;
    sbV4Row.setOnClickListener(null);
    sbV4Row = null;
    wdT1Row.setOnClickListener(null);
    wdT1Row = null;
    wdC1Row.setOnClickListener(null);
    wdC1Row = null;
    wdV1Row.setOnClickListener(null);
    wdV1Row = null;
    wdT2Row.setOnClickListener(null);
    wdT2Row = null;
    wdC2Row.setOnClickListener(null);
    wdC2Row = null;
    wdV2Row.setOnClickListener(null);
    wdV2Row = null;
  }
}
