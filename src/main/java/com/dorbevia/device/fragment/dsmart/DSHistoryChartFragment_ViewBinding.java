/*
 * Wires a DSHistoryChartFragment to its layout. The constructor fills twenty-nine view fields on
 * the fragment and attaches click listeners to nine views. Every listener calls the fragment's
 * onViewClicked(View) with the tapped view, so that method must tell the views apart by id. Eight
 * of the clickable views are also fragment fields; lin_custom is only clickable. Each clickable
 * view is also remembered in a field here so unbind can remove its listener. unbind may run only
 * once; it clears the fragment reference, every field it set and every listener.
 */
package com.dorbevia.device.fragment.dsmart;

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

public class DSHistoryChartFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, nulled by unbind; a null here is how a repeated unbind is detected.
   */
  public DSHistoryChartFragment target;

  /**
   * This field and the View fields below hold the clickable views, so unbind can still clear their
   * listeners after the fragment's own fields are nulled.
   */
  public View linHistoryView;

  public View linAreaView;

  public View linStartTimeView;

  public View linEndTimeView;

  public View tvSearchView;

  public View ivChartView;

  public View linSensorView;

  public View linSoilView;

  /**
   * The fragment keeps no field for lin_custom, so this is the only reference to it.
   */
  public View linCustomView;

  /**
   * The lookups and setOnClickListener calls touch views, so construct this on the main thread
   * after source has been inflated.
   */
  @UiThread
  public DSHistoryChartFragment_ViewBinding(final DSHistoryChartFragment target, View source) {
    this.target = target;

    // If the id is absent, findRequiredViewAsType throws an IllegalStateException that names the
    // field from the description string. It also fails when the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each clickable view is handled in three steps. findRequiredView fetches it once, and
    // castView checks its type for the fragment field. The same instance is then kept here and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
    target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    linHistoryView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter captured by the listener, not this.target. A
        // listener left attached after unbind would therefore still reach the fragment, which is
        // why unbind detaches every listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    linAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    linEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable use the single lookup-and-cast step and get no listener.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensorName, "field 'tvSensorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sensor, "field 'linSensor' and method 'onViewClicked'");
    target.linSensor = Utils.castView(view, R.id.lin_sensor, "field 'linSensor'", LinearLayout.class);
    linSensorView = view;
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
    linSoilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewSoil = Utils.findRequiredViewAsType(source, R.id.recyclerView_soil, "field 'recyclerViewSoil'", RecyclerView.class);
    target.linSoilParent = Utils.findRequiredViewAsType(source, R.id.lin_soil_parent, "field 'linSoilParent'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ivDb = Utils.findRequiredViewAsType(source, R.id.iv_db, "field 'ivDb'", ImageView.class);
    target.cvDb = Utils.findRequiredViewAsType(source, R.id.cv_db, "field 'cvDb'", CardView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    // Only a listener is bound here; castView is skipped because the fragment has no field for
    // lin_custom.
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    linCustomView = view;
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
    // Copies the target into a local before this.target is nulled, so the fragment's fields can
    // still be cleared below.
    DSHistoryChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // instance lives on.
    target.recyclerView = null;
    target.linHistory = null;
    target.linArea = null;
    target.linStartTime = null;
    target.linEndTime = null;
    target.tvSearch = null;
    target.tvHistory = null;
    target.ivChart = null;
    target.linSearch = null;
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

    // Listeners are removed through the views held here, because the fragment's fields were
    // already cleared above. Each anonymous listener holds the fragment, so detaching them breaks
    // that link.
    linHistoryView.setOnClickListener(null);
    linHistoryView = null;
    linAreaView.setOnClickListener(null);
    linAreaView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linEndTimeView.setOnClickListener(null);
    linEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
    linSensorView.setOnClickListener(null);
    linSensorView = null;
    linSoilView.setOnClickListener(null);
    linSoilView = null;
    linCustomView.setOnClickListener(null);
    linCustomView = null;
  }
}
