/*
 * Binds IZYGGHistoryChartFragment's layout: thirty views go into fragment fields, and clicks on
 * nine views go to the fragment's onViewClicked. One of the nine, lin_custom, has no fragment
 * field and is held only by this binder. Lookups throw with the field description if an id is
 * absent or a type differs, so the layout and the fragment must stay in step. unbind clears the
 * fields, then detaches listeners through the binder's own references, and throws if called twice.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class IZYGGHistoryChartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it also serves as the already-cleared marker.
   */
  private IZYGGHistoryChartFragment target;

  /**
   * Binder-side references to the nine clickable views, used only to remove their listeners in
   * unbind.
   */
  private View linHistory;

  private View linArea;

  private View linStartTime;

  private View linEndTime;

  private View tvSearch;

  private View ivChart;

  private View linSensor;

  private View linSoil;

  /**
   * lin_custom appears only here and not in the fragment, so this field is the sole path to its
   * listener.
   */
  private View linCustom;

  /**
   * Run this on the UI thread with the inflated root. Each lookup reads source independently, so
   * if one throws, the fields before it stay assigned and the rest stay null.
   */
  @UiThread
  public IZYGGHistoryChartFragment_ViewBinding(final IZYGGHistoryChartFragment target,
      View source) {
    this.target = target;

    // A reused holder: each clickable view is found untyped, then cast into its field and given a
    // listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a missing view's error points at
    // both.
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
    target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    linHistory = view;
    // Like every listener here, it drops repeat taps until the shared debounce flag is turned back
    // on by the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Nine sources feed this one method, so the fragment has to branch on the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    linArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need just a typed lookup; the binder keeps no copy of them.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    // The fragment spells this field lin_ecTip, and this assignment has to use that exact name.
    target.lin_ecTip = Utils.findRequiredViewAsType(source, R.id.lin_ecTip, "field 'lin_ecTip'", LinearLayout.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensorName, "field 'tvSensorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sensor, "field 'linSensor' and method 'onViewClicked'");
    target.linSensor = Utils.castView(view, R.id.lin_sensor, "field 'linSensor'", LinearLayout.class);
    linSensor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.linListSensor = Utils.findRequiredViewAsType(source, R.id.lin_list_sensor, "field 'linListSensor'", LinearLayout.class);
    target.recyclerViewSensor = Utils.findRequiredViewAsType(source, R.id.recyclerViewSensor, "field 'recyclerViewSensor'", RecyclerView.class);
    target.recyclerViewNow = Utils.findRequiredViewAsType(source, R.id.recyclerViewNow, "field 'recyclerViewNow'", RecyclerView.class);
    target.linListNow = Utils.findRequiredViewAsType(source, R.id.lin_list_now, "field 'linListNow'", LinearLayout.class);
    target.tvSoil = Utils.findRequiredViewAsType(source, R.id.tv_soil, "field 'tvSoil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_soil, "field 'linSoil' and method 'onViewClicked'");
    target.linSoil = Utils.castView(view, R.id.lin_soil, "field 'linSoil'", LinearLayout.class);
    linSoil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views up to the custom row have no click handler and are bound for the
    // fragment's own use.
    target.recyclerViewSoil = Utils.findRequiredViewAsType(source, R.id.recyclerView_soil, "field 'recyclerViewSoil'", RecyclerView.class);
    target.linSoilParent = Utils.findRequiredViewAsType(source, R.id.lin_soil_parent, "field 'linSoilParent'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ivDb = Utils.findRequiredViewAsType(source, R.id.iv_db, "field 'ivDb'", ImageView.class);
    target.cvDb = Utils.findRequiredViewAsType(source, R.id.cv_db, "field 'cvDb'", CardView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    // The description lists only the method because no field receives this view; it is found
    // untyped and never cast.
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    // Apart from the view hierarchy, this is the only reference to the custom row.
    linCustom = view;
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
    IZYGGHistoryChartFragment target = this.target;
    // The next line clears target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the fragment that runs after this sees null for every one of these views.
    target.recyclerView = null;
    target.linHistory = null;
    target.linArea = null;
    target.linStartTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.tvHistory = null;
    target.ivChart = null;
    target.linSearch = null;
    target.lin_ecTip = null;
    target.linChart = null;
    target.linList = null;
    target.tvArea = null;
    target.tvSensorName = null;
    target.linSensor = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linListSensor = null;
    target.recyclerViewSensor = null;
    target.recyclerViewNow = null;
    target.linListNow = null;
    target.tvSoil = null;
    target.linSoil = null;
    target.recyclerViewSoil = null;
    target.linSoilParent = null;
    target.scroll = null;
    target.ivDb = null;
    target.cvDb = null;
    target.linContent = null;
    target.linEmpty = null;

    // Listeners are detached through the binder's copies because the fragment fields above are
    // already null; each listener captures target, so this step breaks the view-to-fragment link.
    linHistory.setOnClickListener(null);
    linHistory = null;
    linArea.setOnClickListener(null);
    linArea = null;
    linStartTime.setOnClickListener(null);
    linStartTime = null;
    linEndTime.setOnClickListener(null);
    linEndTime = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    ivChart.setOnClickListener(null);
    ivChart = null;
    linSensor.setOnClickListener(null);
    linSensor = null;
    linSoil.setOnClickListener(null);
    linSoil = null;
    // This is the only place that releases lin_custom's listener, since the fragment never holds
    // that view.
    linCustom.setOnClickListener(null);
    linCustom = null;
  }
}
