/*
 * Connects NewDsStateFragment to its layout by looking up each view by id and storing it in the
 * matching fragment field. Five of the views (back, stop, manual, chart, alarm) also get a
 * debounced click listener that forwards the clicked view to target.onViewClicked. unbind() nulls
 * every field, then detaches those five listeners through references kept here, and may run only
 * once.
 */
package com.dorbevia.device.fragment.dsmart.new_main;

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

public class NewDsStateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewDsStateFragment target;

  /**
   * These five references outlive the nulled fragment fields, so unbind can still remove each
   * click listener.
   */
  private View ivBackView;

  private View lintStopView;

  private View linManualView;

  private View ivChartView;

  private View ivAlarmView;

  @UiThread
  public NewDsStateFragment_ViewBinding(final NewDsStateFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain Views first, then cast, because the same object also
    // gets a listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables it. Every handler passes the clicked view, so one method serves all five targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are only stored; a missing id or wrong type throws immediately with the
    // field name in the message.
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
    view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    lintStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    linManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPoint is kept as a plain View with no cast, and v_temp at the end is handled the same way.
    target.ivPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'ivPoint'");
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    // Three BockTitle instances fill separate fields, each matched by its own id.
    target.bock_title1 = Utils.findRequiredViewAsType(source, R.id.bock_title1, "field 'bock_title1'", BockTitle.class);
    target.bock_title2 = Utils.findRequiredViewAsType(source, R.id.bock_title2, "field 'bock_title2'", BockTitle.class);
    target.bock_title3 = Utils.findRequiredViewAsType(source, R.id.bock_title3, "field 'bock_title3'", BockTitle.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    ivAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUv = Utils.findRequiredViewAsType(source, R.id.tv_uv, "field 'tvUv'", TextView.class);
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.ivHt = Utils.findRequiredViewAsType(source, R.id.iv_ht, "field 'ivHt'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivManual = Utils.findRequiredViewAsType(source, R.id.iv_manual, "field 'ivManual'", ImageView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    // The card is bound as the library's RadiusCardView type, so the layout must use that class
    // for this id.
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", RadiusCardView.class);
    target.lin_temp = Utils.findRequiredViewAsType(source, R.id.lin_temp, "field 'lin_temp'", LinearLayout.class);
    target.v_temp = Utils.findRequiredView(source, R.id.v_temp, "field 'v_temp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDsStateFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled listener
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after unbind.
    target.ivBack = null;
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
    target.bock_title3 = null;
    target.ivChart = null;
    target.ivAlarm = null;
    target.tvUv = null;
    target.tvPh = null;
    target.tvFlow = null;
    target.tvTemp = null;
    target.ivHt = null;
    target.tv_title = null;
    target.ivManual = null;
    target.tvManual = null;
    target.card_main = null;
    target.lin_temp = null;
    target.v_temp = null;

    // Listeners are removed through the kept references before those are dropped, so the views no
    // longer call into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lintStopView.setOnClickListener(null);
    lintStopView = null;
    linManualView.setOnClickListener(null);
    linManualView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
    ivAlarmView.setOnClickListener(null);
    ivAlarmView = null;
  }
}
