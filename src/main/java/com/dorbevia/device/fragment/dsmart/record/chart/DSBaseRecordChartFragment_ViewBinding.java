/*
 * Binds the fragment's view fields to the views with matching ids in the inflated layout, and
 * sends clicks on the start-time row, end-time row and search view to onViewClicked. Those three
 * clickable views are kept here so that unbind can detach their listeners. unbind clears every
 * bound field and can run only once.
 */
package com.dorbevia.device.fragment.dsmart.record.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.dorbevia.device.R;

public class DSBaseRecordChartFragment_ViewBinding implements Unbinder {
    private DSBaseRecordChartFragment target;

    private View viewStartTime;
    private View viewEndTime;
    private View viewSearch;

    @UiThread
    public DSBaseRecordChartFragment_ViewBinding(final DSBaseRecordChartFragment target, View source) {
        this.target = target;

        View view;

        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        viewStartTime = view;
        // The debouncing listener drops clicks that come too close together, so fast double taps
        // do not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onViewClicked(p0); }
        });


        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onViewClicked(p0); }
        });

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DSBaseRecordChartFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvEndTime = null;
        target.linEndTime = null;
        target.tvSearch = null;
        target.mLineChart = null;
        // Listeners are removed so the views no longer hold a reference to the fragment.
        viewStartTime.setOnClickListener((View.OnClickListener) null);
        this.viewStartTime = null;
        viewEndTime.setOnClickListener((View.OnClickListener) null);
        this.viewEndTime = null;

        viewSearch.setOnClickListener((View.OnClickListener) null);
        this.viewSearch = null;
    }
}
