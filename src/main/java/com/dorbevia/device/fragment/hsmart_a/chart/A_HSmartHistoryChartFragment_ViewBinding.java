/*
 * Links A_HSmartHistoryChartFragment to the views of its layout and routes their clicks. The
 * constructor looks up each id in source and stores the typed view in the fragment's field. For
 * nine of the views it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked(v). Those nine views are kept in this object's View fields so that unbind
 * can detach their listeners after nulling the fragment's fields. The constructor must run before
 * the fragment uses any bound field, and unbind may run only once.
 */
package com.dorbevia.device.fragment.hsmart_a.chart;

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

public class A_HSmartHistoryChartFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public A_HSmartHistoryChartFragment target;

    /**
     * These View fields exist only so unbind can remove the click listeners. The fragment's own
     * typed fields are cleared separately.
     */
    public View linHistoryView;
    public View linAreaView;
    public View linStartTimeView;
    public View linEndTimeView;
    public View tvSearchView;
    public View ivChartView;
    public View linSensorView;
    public View linSoilView;
    public View linCustomView;

    /**
     * Annotated for the main thread. target is final because every anonymous listener below
     * captures it.
     */
    @UiThread
    public A_HSmartHistoryChartFragment_ViewBinding(final A_HSmartHistoryChartFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: findRequiredView fetches the view untyped, castView
        // types it for the fragment field, and the same reference is saved and given the listener.
        View view;
        // Views without click handling are fetched and cast in one findRequiredViewAsType call.
        // The quoted text only names the field in the exception thrown when the id is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onViewClicked'");
        target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
        linHistoryView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending on the main thread. A quick double tap therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same fragment method, passing the clicked view.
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
        // tv_history is bound to a field but gets no listener.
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
        // lin_search, lin_chart and lin_list are bound for the fragment's use only, without click
        // handling.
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
        // The start and end time text views are bound apart from the clickable lin_startTime and
        // lin_endTime views.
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
        // The remaining lookups cover the scroll container, the image and card, and the content
        // and empty layouts, all without listeners.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.ivDb = Utils.findRequiredViewAsType(source, R.id.iv_db, "field 'ivDb'", ImageView.class);
        target.cvDb = Utils.findRequiredViewAsType(source, R.id.cv_db, "field 'cvDb'", CardView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
        // lin_custom has no field in the fragment. It is looked up only to take a listener, so
        // linCustomView is its sole reference here.
        view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
        linCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super so that every binding is released.
     */
    @Override
    @CallSuper
    public void unbind() {
        A_HSmartHistoryChartFragment target = this.target;
        // Guards against a second call: the first call nulls this.target, so a repeat throws
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Works through the local copy, because this.target was already nulled just above.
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

        // Each listener holds the fragment through the captured target, so it is detached before
        // the view reference is dropped.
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
        // lin_custom is cleared last, in the same order as the constructor. After this, the object
        // holds no view or fragment reference.
        linCustomView.setOnClickListener(null);
        linCustomView = null;
    }
}
