/*
 * Binds views from the activity's layout to the activity's own fields with ButterKnife and routes
 * clicks on nine LinearLayout rows to one handler, `activity.onViewClicked`. The source
 * constructor looks up every id and throws if one is missing or has the wrong type. It then
 * attaches a debouncing click listener to each of the nine rows. It also keeps each row's raw View
 * in a field of this class. `unbind` reverses this once: it nulls the activity fields, then uses
 * the kept row views to detach their listeners.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * One instance belongs to one activity binding. The constructor and `unbind` are annotated for the
 * UI thread, and `unbind` may succeed only once per instance.
 */
public class ShadeParamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in `unbind`. A null value is what makes a second
   * `unbind` call throw.
   */
  public ShadeParamActivity activity;

  /**
   * This and the eight similar fields below keep each clickable row so `unbind` can still clear
   * its listener. By that point the matching activity field has already been nulled.
   */
  public View linGzjcgrsjView;

  public View linZdzkwzView;

  public View linFsdyczsslView;

  public View linZdzkwz2View;

  public View linYjswwddyczszkView;

  public View linSlbz1kdView;

  public View linSlbz2kdView;

  public View linSlbz3kdView;

  public View linSlsjjgView;

  /**
   * Uses the window's decor view as the search root. So the activity's content view must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public ShadeParamActivity_ViewBinding(ShadeParamActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShadeParamActivity_ViewBinding(final ShadeParamActivity activity, View source) {
    this.activity = activity;

    // Finds the view, casts it, and stores it. The quoted text only names the field in the
    // exception thrown when the id is absent or the view is not a RecyclerView.
    activity.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", RecyclerView.class);
    activity.cbSfsyswgzcgq = Utils.findRequiredViewAsType(source, R.id.cb_sfsyswgzcgq, "field 'cbSfsyswgzcgq'", CheckBox.class);
    activity.tvGzjcgrsj = Utils.findRequiredViewAsType(source, R.id.tv_gzjcgrsj, "field 'tvGzjcgrsj'", TextView.class);
    // One local is reused for each clickable row. It holds the untyped view between the lookup,
    // the cast and the listener setup.
    View view;
    // The message names both the field and `onViewClicked`, since a missing row breaks both the
    // field and its click handling.
    view = Utils.findRequiredView(source, R.id.lin_gzjcgrsj, "field 'linGzjcgrsj' and method 'onViewClicked'");
    activity.linGzjcgrsj = Utils.castView(view, R.id.lin_gzjcgrsj, "field 'linGzjcgrsj'", LinearLayout.class);
    linGzjcgrsjView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread. A double tap on a row therefore reaches `doClick`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine rows call the same method with the clicked view. The activity has to tell them
        // apart by that view's id.
        activity.onViewClicked(v);
      }
    });
    // These check boxes are bound without listeners. Any reaction to their state is left to the
    // activity.
    activity.cbSfglgzkz = Utils.findRequiredViewAsType(source, R.id.cb_sfglgzkz, "field 'cbSfglgzkz'", CheckBox.class);
    activity.cbJyssfslwzylm = Utils.findRequiredViewAsType(source, R.id.cb_jyssfslwzylm, "field 'cbJyssfslwzylm'", CheckBox.class);
    activity.cbZgssfxynzydz = Utils.findRequiredViewAsType(source, R.id.cb_zgssfxynzydz, "field 'cbZgssfxynzydz'", CheckBox.class);
    activity.cbYjsfzkwzy = Utils.findRequiredViewAsType(source, R.id.cb_yjsfzkwzy, "field 'cbYjsfzkwzy'", CheckBox.class);
    activity.tvZdzkwz = Utils.findRequiredViewAsType(source, R.id.tv_zdzkwz, "field 'tvZdzkwz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdzkwz, "field 'linZdzkwz' and method 'onViewClicked'");
    activity.linZdzkwz = Utils.castView(view, R.id.lin_zdzkwz, "field 'linZdzkwz'", LinearLayout.class);
    linZdzkwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvFsdyczssl = Utils.findRequiredViewAsType(source, R.id.tv_fsdyczssl, "field 'tvFsdyczssl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_fsdyczssl, "field 'linFsdyczssl' and method 'onViewClicked'");
    activity.linFsdyczssl = Utils.castView(view, R.id.lin_fsdyczssl, "field 'linFsdyczssl'", LinearLayout.class);
    linFsdyczsslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.cbSfglgzkz2 = Utils.findRequiredViewAsType(source, R.id.cb_sfglgzkz2, "field 'cbSfglgzkz2'", CheckBox.class);
    activity.tvZdzkwz2 = Utils.findRequiredViewAsType(source, R.id.tv_zdzkwz2, "field 'tvZdzkwz2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdzkwz2, "field 'linZdzkwz2' and method 'onViewClicked'");
    activity.linZdzkwz2 = Utils.castView(view, R.id.lin_zdzkwz2, "field 'linZdzkwz2'", LinearLayout.class);
    linZdzkwz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvYjswwddyczszk = Utils.findRequiredViewAsType(source, R.id.tv_yjswwddyczszk, "field 'tvYjswwddyczszk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yjswwddyczszk, "field 'linYjswwddyczszk' and method 'onViewClicked'");
    activity.linYjswwddyczszk = Utils.castView(view, R.id.lin_yjswwddyczszk, "field 'linYjswwddyczszk'", LinearLayout.class);
    linYjswwddyczszkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvSlbz1kd = Utils.findRequiredViewAsType(source, R.id.tv_slbz1kd, "field 'tvSlbz1kd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_slbz1kd, "field 'linSlbz1kd' and method 'onViewClicked'");
    activity.linSlbz1kd = Utils.castView(view, R.id.lin_slbz1kd, "field 'linSlbz1kd'", LinearLayout.class);
    linSlbz1kdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvSlbz2kd = Utils.findRequiredViewAsType(source, R.id.tv_slbz2kd, "field 'tvSlbz2kd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_slbz2kd, "field 'linSlbz2kd' and method 'onViewClicked'");
    activity.linSlbz2kd = Utils.castView(view, R.id.lin_slbz2kd, "field 'linSlbz2kd'", LinearLayout.class);
    linSlbz2kdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvSlbz3kd = Utils.findRequiredViewAsType(source, R.id.tv_slbz3kd, "field 'tvSlbz3kd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_slbz3kd, "field 'linSlbz3kd' and method 'onViewClicked'");
    activity.linSlbz3kd = Utils.castView(view, R.id.lin_slbz3kd, "field 'linSlbz3kd'", LinearLayout.class);
    linSlbz3kdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvSlsjjg = Utils.findRequiredViewAsType(source, R.id.tv_slsjjg, "field 'tvSlsjjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_slsjjg, "field 'linSlsjjg' and method 'onViewClicked'");
    activity.linSlsjjg = Utils.castView(view, R.id.lin_slsjjg, "field 'linSlsjjg'", LinearLayout.class);
    linSlsjjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The last three views are bound only as fields. The two LinearLayouts here get no click
    // listener, unlike the `lin_` rows above.
    activity.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    activity.linWzy = Utils.findRequiredViewAsType(source, R.id.lin_wzy, "field 'linWzy'", LinearLayout.class);
    activity.linLzy = Utils.findRequiredViewAsType(source, R.id.lin_lzy, "field 'linLzy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity fields are reset.
    ShadeParamActivity activity = this.activity;
    // A second call finds null here and throws rather than failing later on the nulled row views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later `unbind` call hits the check above.
    this.activity = null;

    // Drops the activity's references to the bound views. Code in the activity must not use these
    // fields after `unbind`.
    activity.rvBase = null;
    activity.cbSfsyswgzcgq = null;
    activity.tvGzjcgrsj = null;
    activity.linGzjcgrsj = null;
    activity.cbSfglgzkz = null;
    activity.cbJyssfslwzylm = null;
    activity.cbZgssfxynzydz = null;
    activity.cbYjsfzkwzy = null;
    activity.tvZdzkwz = null;
    activity.linZdzkwz = null;
    activity.tvFsdyczssl = null;
    activity.linFsdyczssl = null;
    activity.cbSfglgzkz2 = null;
    activity.tvZdzkwz2 = null;
    activity.linZdzkwz2 = null;
    activity.tvYjswwddyczszk = null;
    activity.linYjswwddyczszk = null;
    activity.tvSlbz1kd = null;
    activity.linSlbz1kd = null;
    activity.tvSlbz2kd = null;
    activity.linSlbz2kd = null;
    activity.tvSlbz3kd = null;
    activity.linSlbz3kd = null;
    activity.tvSlsjjg = null;
    activity.linSlsjjg = null;
    activity.multiStateView = null;
    activity.linWzy = null;
    activity.linLzy = null;

    // Each listener captures the activity. Removing it from the row before dropping the row
    // reference means the view no longer holds the activity.
    linGzjcgrsjView.setOnClickListener(null);
    linGzjcgrsjView = null;
    linZdzkwzView.setOnClickListener(null);
    linZdzkwzView = null;
    linFsdyczsslView.setOnClickListener(null);
    linFsdyczsslView = null;
    linZdzkwz2View.setOnClickListener(null);
    linZdzkwz2View = null;
    linYjswwddyczszkView.setOnClickListener(null);
    linYjswwddyczszkView = null;
    linSlbz1kdView.setOnClickListener(null);
    linSlbz1kdView = null;
    linSlbz2kdView.setOnClickListener(null);
    linSlbz2kdView = null;
    linSlbz3kdView.setOnClickListener(null);
    linSlbz3kdView = null;
    linSlsjjgView.setOnClickListener(null);
    linSlsjjgView = null;
  }
}
