/*
 * Connects a ZDYCXBaseSetActivity to its inflated layout. The constructors look up 28 views by
 * resource id and store them in the activity's fields. They then attach a debounced click listener
 * to each of 23 clickable row views, and every listener forwards to the activity's onViewClicked.
 * The lin*View fields keep those 23 views so that unbind can detach the listeners later. unbind
 * reverses the constructor and may run only once per binding, because a second call finds target
 * null and throws.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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

public class ZDYCXBaseSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is what marks the
   * binding as already released.
   */
  public ZDYCXBaseSetActivity target;

  /**
   * Each lin*View field holds the row view found for the matching id. It is kept only so that
   * unbind can call setOnClickListener(null) on exactly the views the constructor wired, in the
   * same order.
   */
  public View linT1View;

  public View linC1View;

  public View linO1View;

  public View linV1View;

  public View linCCView;

  public View linT2View;

  public View linC2View;

  public View linO2View;

  public View linV2View;

  public View linSbT1View;

  public View linSbV1View;

  public View linSbT2View;

  public View linSbV2View;

  public View linSbT3View;

  public View linSbV3View;

  public View linSbT4View;

  public View linSbV4View;

  public View linWdT1View;

  public View linWdC1View;

  public View linWdV1View;

  public View linWdT2View;

  public View linWdC2View;

  public View linWdV2View;

  /**
   * Convenience form for an activity: it searches the whole window starting at its decor view, so
   * each id must exist somewhere in the activity's content.
   */
  @UiThread
  public ZDYCXBaseSetActivity_ViewBinding(ZDYCXBaseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. Every lookup is required, so if the layout lacks any of
   * these ids, or gives one a different view type, this constructor throws rather than leaving a
   * field null.
   */
  @UiThread
  public ZDYCXBaseSetActivity_ViewBinding(final ZDYCXBaseSetActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity. The listeners below capture
    // the final parameter instead, which is why unbind must remove them explicitly.
    this.target = target;

    // The string argument only feeds the error message, naming the field that could not be filled.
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
    // linOther is bound as a LinearLayout, unlike the TextView fields around it, and it gets no
    // click listener.
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.tvTj2 = Utils.findRequiredViewAsType(source, R.id.tv_tj2, "field 'tvTj2'", TextView.class);
    // One local is reused for all 23 clickable rows; each value is copied to its own field before
    // the next lookup overwrites it.
    View view;
    // A missing row id fails here the same way as the field lookups above; the description names
    // the handler the row is wired to.
    view = Utils.findRequiredView(source, R.id.linT1, "method 'onViewClicked'");
    linT1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap calls onViewClicked once. Each row passes
    // its own view v, which is the only thing that tells the shared handler which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linC1, "method 'onViewClicked'");
    linC1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linO1, "method 'onViewClicked'");
    linO1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linV1, "method 'onViewClicked'");
    linV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCC, "method 'onViewClicked'");
    linCCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows for T2, C2, O2 and V2 follow, with the same wiring as the first group.
    view = Utils.findRequiredView(source, R.id.linT2, "method 'onViewClicked'");
    linT2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linC2, "method 'onViewClicked'");
    linC2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linO2, "method 'onViewClicked'");
    linO2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linV2, "method 'onViewClicked'");
    linV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight Sb rows alternate T and V for indexes 1 to 4, and all of them go to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.linSbT1, "method 'onViewClicked'");
    linSbT1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV1, "method 'onViewClicked'");
    linSbV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT2, "method 'onViewClicked'");
    linSbT2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV2, "method 'onViewClicked'");
    linSbV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT3, "method 'onViewClicked'");
    linSbT3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV3, "method 'onViewClicked'");
    linSbV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbT4, "method 'onViewClicked'");
    linSbT4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSbV4, "method 'onViewClicked'");
    linSbV4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six Wd rows, T, C and V for indexes 1 and 2, complete the 23 clickable views.
    view = Utils.findRequiredView(source, R.id.linWdT1, "method 'onViewClicked'");
    linWdT1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdC1, "method 'onViewClicked'");
    linWdC1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdV1, "method 'onViewClicked'");
    linWdV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdT2, "method 'onViewClicked'");
    linWdT2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdC2, "method 'onViewClicked'");
    linWdC2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWdV2, "method 'onViewClicked'");
    linWdV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method use the
    // activity while the binding already reads as released.
    ZDYCXBaseSetActivity target = this.target;
    // A second unbind call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 28 view fields filled by the constructor is nulled, so the activity stops
    // referencing views of the released layout.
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

    // Each listener has to be removed because the anonymous listeners hold the activity through
    // the captured target. Nulling the field alone would leave a chain from the view back to the
    // activity.
    linT1View.setOnClickListener(null);
    linT1View = null;
    linC1View.setOnClickListener(null);
    linC1View = null;
    linO1View.setOnClickListener(null);
    linO1View = null;
    linV1View.setOnClickListener(null);
    linV1View = null;
    linCCView.setOnClickListener(null);
    linCCView = null;
    linT2View.setOnClickListener(null);
    linT2View = null;
    linC2View.setOnClickListener(null);
    linC2View = null;
    linO2View.setOnClickListener(null);
    linO2View = null;
    linV2View.setOnClickListener(null);
    linV2View = null;
    linSbT1View.setOnClickListener(null);
    linSbT1View = null;
    linSbV1View.setOnClickListener(null);
    linSbV1View = null;
    linSbT2View.setOnClickListener(null);
    linSbT2View = null;
    linSbV2View.setOnClickListener(null);
    linSbV2View = null;
    linSbT3View.setOnClickListener(null);
    linSbT3View = null;
    linSbV3View.setOnClickListener(null);
    linSbV3View = null;
    linSbT4View.setOnClickListener(null);
    linSbT4View = null;
    linSbV4View.setOnClickListener(null);
    linSbV4View = null;
    linWdT1View.setOnClickListener(null);
    linWdT1View = null;
    linWdC1View.setOnClickListener(null);
    linWdC1View = null;
    linWdV1View.setOnClickListener(null);
    linWdV1View = null;
    linWdT2View.setOnClickListener(null);
    linWdT2View = null;
    linWdC2View.setOnClickListener(null);
    linWdC2View = null;
    // This is the last of the 23 pairs. A row added to the constructor needs the same pair here,
    // or its listener stays attached after unbind.
    linWdV2View.setOnClickListener(null);
    linWdV2View = null;
  }
}
