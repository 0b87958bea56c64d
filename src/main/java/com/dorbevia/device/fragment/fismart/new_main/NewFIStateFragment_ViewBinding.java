/*
 * Looks up the fragment's views in the inflated layout, stores them in its fields, and wires five
 * of them (lintStop, linManual, ivChart, ivAlarm and ivBack) to the fragment's single
 * onViewClicked handler. The constructor does every lookup at once. A layout that lacks any of
 * these ids, or that holds a view of the wrong class, fails right there with an
 * IllegalStateException that names the field. unbind is the counterpart: it clears every field and
 * every click listener, and it may run only once per binding.
 */
package com.dorbevia.device.fragment.fismart.new_main;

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

public class NewFIStateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public NewFIStateFragment target;

  /**
   * The five click-wired views are also kept here, apart from the fragment's fields, so unbind can
   * still reach them to remove their listeners after those fields are nulled.
   */
  public View viewLintStop;

  public View viewLinManual;

  public View viewIvChart;

  public View viewIvAlarm;

  public View viewIvBack;

  /**
   * Must run on the main thread after the layout has been inflated into source. Each findRequired
   * call searches source's view tree by id and throws if the id is absent, using the quoted text
   * in the message.
   */
  @UiThread
  public NewFIStateFragment_ViewBinding(final NewFIStateFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view across the lookup, the typed cast
    // into the fragment field and the listener setup.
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
    // Clickable views are found untyped first and then cast, so the same View object can go both
    // into the fragment field and into viewLintStop for later listener removal.
    view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
    target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
    viewLintStop = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same handler and pass the clicked view, which is the only
        // thing the handler gets to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    viewLinManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found without a type, so ivPoint is held as a plain View and any view class in the layout is
    // accepted. The same holds for vFlow, v_level, vEc, vPh and vP below.
    target.ivPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'ivPoint'");
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.bock_title1 = Utils.findRequiredViewAsType(source, R.id.bock_title1, "field 'bock_title1'", BockTitle.class);
    target.bock_title2 = Utils.findRequiredViewAsType(source, R.id.bock_title2, "field 'bock_title2'", BockTitle.class);
    target.bock_title3 = Utils.findRequiredViewAsType(source, R.id.bock_title3, "field 'bock_title3'", BockTitle.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    viewIvChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    viewIvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEc = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tvEc'", TextView.class);
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    target.ivHt = Utils.findRequiredViewAsType(source, R.id.iv_ht, "field 'ivHt'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivManual = Utils.findRequiredViewAsType(source, R.id.iv_manual, "field 'ivManual'", ImageView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    target.lin_fertFlow = Utils.findRequiredViewAsType(source, R.id.lin_fertFlow, "field 'lin_fertFlow'", LinearLayout.class);
    target.tv_fertFlow = Utils.findRequiredViewAsType(source, R.id.tv_fertFlow, "field 'tv_fertFlow'", TextView.class);
    target.vFlow = Utils.findRequiredView(source, R.id.v_flow, "field 'vFlow'");
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", RadiusCardView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The back icon uses the same shared handler. Like the others, its listener captures target,
    // which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v_level = Utils.findRequiredView(source, R.id.v_level, "field 'v_level'");
    target.vEc = Utils.findRequiredView(source, R.id.v_ec, "field 'vEc'");
    target.linEc = Utils.findRequiredViewAsType(source, R.id.lin_ec, "field 'linEc'", LinearLayout.class);
    target.vPh = Utils.findRequiredView(source, R.id.v_ph, "field 'vPh'");
    target.linPh = Utils.findRequiredViewAsType(source, R.id.lin_ph, "field 'linPh'", LinearLayout.class);
    target.linFlow = Utils.findRequiredViewAsType(source, R.id.lin_flow, "field 'linFlow'", LinearLayout.class);
    target.vP = Utils.findRequiredView(source, R.id.v_p, "field 'vP'");
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.linP = Utils.findRequiredViewAsType(source, R.id.lin_p, "field 'linP'", LinearLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.lin_level = Utils.findRequiredViewAsType(source, R.id.lin_level, "field 'lin_level'", LinearLayout.class);
    target.tv_tip_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
    target.tv_tip_title2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_title2, "field 'tv_tip_title2'", TextView.class);
  }

  /**
   * Throws if called twice. The first call nulls this.target before anything else, so a second
   * call finds null and fails instead of touching listeners that were already removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewFIStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so those views can
    // be released while the fragment object itself lives on.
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
    target.tvEc = null;
    target.tvPh = null;
    target.tvFlow = null;
    target.ivHt = null;
    target.tv_title = null;
    target.ivManual = null;
    target.tvManual = null;
    target.lin_fertFlow = null;
    target.tv_fertFlow = null;
    target.vFlow = null;
    target.card_main = null;
    target.ivBack = null;
    target.v_level = null;
    target.vEc = null;
    target.linEc = null;
    target.vPh = null;
    target.linPh = null;
    target.linFlow = null;
    target.vP = null;
    target.tvP = null;
    target.linP = null;
    target.tv_level = null;
    target.lin_level = null;
    target.tv_tip_title = null;
    target.tv_tip_title2 = null;

    // Each anonymous listener holds the final target. Leaving the listeners in place would keep
    // the fragment reachable from any of these views that outlives the binding.
    viewLintStop.setOnClickListener(null);
    viewLintStop = null;
    viewLinManual.setOnClickListener(null);
    viewLinManual = null;
    viewIvChart.setOnClickListener(null);
    viewIvChart = null;
    viewIvAlarm.setOnClickListener(null);
    viewIvAlarm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
