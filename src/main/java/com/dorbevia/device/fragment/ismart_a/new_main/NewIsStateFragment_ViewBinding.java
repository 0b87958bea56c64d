/*
 * Binds the fragment's layout to its fields and click handling. The constructor looks up each
 * required view in the given root by id, casts it to its field's type and stores it on the target
 * fragment. Seven views also get a debounced click listener that forwards to the fragment's single
 * onViewClicked method, and those views are kept here as fields. unbind reverses this once: it
 * nulls every fragment field, detaches the seven listeners and marks the binding cleared, so it
 * must follow construction and can't be repeated.
 */
package com.dorbevia.device.fragment.ismart_a.new_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.RadiusCardView;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.BockTitle;

/**
 * One instance serves one fragment view lifecycle and holds it through the target field until
 * unbind.
 */
public class NewIsStateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to refuse a
   * second unbind.
   */
  public NewIsStateFragment target;

  /**
   * This and the six fields below hold the clickable views by their own reference, so unbind can
   * remove listeners after the fragment's copies are nulled.
   */
  public View lintStopView;

  public View linManualView;

  public View ivChartView;

  public View ivAlarmView;

  public View ivBackView;

  public View linClickView;

  public View linLCUView;

  /**
   * source must be the inflated root holding every id used here. Assignments run top to bottom, so
   * if a required lookup fails partway, the fields already assigned stay set and no later listener
   * is attached.
   */
  @UiThread
  public NewIsStateFragment_ViewBinding(final NewIsStateFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so each one can be both cast into the fragment field and
    // kept here as a plain View.
    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_List, "field 'linList'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
    target.linState = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'linState'", LinearLayout.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // Clickable views are found untyped and then cast, so one lookup yields the object stored on
    // the fragment, kept for unbind and given the listener. The description names both the field
    // and the method so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    lintStopView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so a double tap
    // reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so onViewClicked has to tell the views apart
        // from v, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    linManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found without a type cast, so the ivPoint field must accept a plain View.
    target.ivPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'ivPoint'");
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.bock_title1 = Utils.findRequiredViewAsType(source, R.id.bock_title1, "field 'bock_title1'", BockTitle.class);
    target.bock_title2 = Utils.findRequiredViewAsType(source, R.id.bock_title2, "field 'bock_title2'", BockTitle.class);
    // Same find, cast, keep and listen sequence as lintStop above, here for the chart icon.
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    ivAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHt = Utils.findRequiredViewAsType(source, R.id.iv_ht, "field 'ivHt'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_lcu = Utils.findRequiredViewAsType(source, R.id.tv_lcu, "field 'tv_lcu'", TextView.class);
    target.ivManual = Utils.findRequiredViewAsType(source, R.id.iv_manual, "field 'ivManual'", ImageView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", RadiusCardView.class);
    target.card_pum = Utils.findRequiredViewAsType(source, R.id.card_pum, "field 'card_pum'", RadiusCardView.class);
    target.recyclerViewPump = Utils.findRequiredViewAsType(source, R.id.recyclerViewPump, "field 'recyclerViewPump'", RecyclerView.class);
    // The back icon is wired the same way and also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display fields like these get no listener and are only cleared in unbind.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ivClick = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'ivClick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_click, "field 'linClick' and method 'onViewClicked'");
    target.linClick = Utils.castView(view, R.id.lin_click, "field 'linClick'", LinearLayout.class);
    linClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2U = Utils.findRequiredViewAsType(source, R.id.tv2U, "field 'tv2U'", TextView.class);
    target.tv3U = Utils.findRequiredViewAsType(source, R.id.tv3U, "field 'tv3U'", TextView.class);
    target.tv4U = Utils.findRequiredViewAsType(source, R.id.tv4U, "field 'tv4U'", TextView.class);
    // The last clickable view. After this the binding is complete, and all seven kept-view fields
    // are non-null until unbind.
    view = Utils.findRequiredView(source, R.id.lin_LCU, "field 'linLCU' and method 'onViewClicked'");
    target.linLCU = Utils.castView(view, R.id.lin_LCU, "field 'linLCU'", LinearLayout.class);
    linLCUView = view;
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
    // Copies target to a local first, so the field can be cleared before the fragment fields are
    // nulled through the local.
    NewIsStateFragment target = this.target;
    // A second unbind finds target already null and throws instead of running the nulling and
    // listener removal again on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding holds no fragment reference even though the remaining
    // steps still use the local copy.
    this.target = null;

    // Nulling each bound field drops the fragment's references to the old view hierarchy, so after
    // its view is destroyed the fragment no longer keeps those views reachable. Every field set in
    // the constructor appears here once.
    target.multiStateView = null;
    target.recyclerView = null;
    target.linList = null;
    target.ivState = null;
    target.tvState = null;
    target.tvTips = null;
    target.tvTime = null;
    target.tvStart = null;
    target.progress = null;
    target.tvEnd = null;
    target.linBar = null;
    target.linState = null;
    target.ivReset = null;
    target.tvReset = null;
    target.lintStop = null;
    target.linManual = null;
    target.ivPoint = null;
    target.tvZd = null;
    target.bock_title1 = null;
    target.bock_title2 = null;
    target.ivChart = null;
    target.ivAlarm = null;
    target.ivHt = null;
    target.tv_title = null;
    target.tv_lcu = null;
    target.ivManual = null;
    target.tvManual = null;
    target.card_main = null;
    target.card_pum = null;
    target.recyclerViewPump = null;
    target.ivBack = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ivClick = null;
    target.linClick = null;
    target.tv2U = null;
    target.tv3U = null;
    target.tv4U = null;
    target.linLCU = null;

    // Each anonymous listener captures the fragment through target, so setting the listener to
    // null breaks the view-to-fragment link before the kept reference is dropped. Order matters:
    // clearing the field first would leave the listener attached with no reference left to remove
    // it.
    lintStopView.setOnClickListener(null);
    lintStopView = null;
    linManualView.setOnClickListener(null);
    linManualView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
    ivAlarmView.setOnClickListener(null);
    ivAlarmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linClickView.setOnClickListener(null);
    linClickView = null;
    // The last of the seven listener removals. After it this binding references no views and no
    // fragment.
    linLCUView.setOnClickListener(null);
    linLCUView = null;
  }
}
