/*
 * Binds the chart fragment's views by resource id and routes clicks on the start field, end field
 * and search text to its onViewClicked. The constructor assigns each required view to the
 * fragment's field and keeps the three clickable views, so unbind can remove their listeners.
 * unbind then clears the fragment's fields, and it may be called only once per binding.
 */
package com.dorbevia.device.fragment.ismart_a.record.chart;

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

public class IBaseRecordChartFragment_ViewBinding implements Unbinder {
    public IBaseRecordChartFragment target;

    public View viewLinStartTime;
    public View viewLinEndTime;
    public View viewTvSearch;

    @UiThread
    public IBaseRecordChartFragment_ViewBinding(final IBaseRecordChartFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail at bind time if an id is missing or has the wrong view
        // type, so layout changes must keep these ids and types.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        viewLinStartTime = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being handled, so one tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        viewLinEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IBaseRecordChartFragment target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvEndTime = null;
        target.linEndTime = null;
        target.tvSearch = null;
        target.mLineChart = null;

        // Listeners are removed so the views no longer reach the fragment through this binding
        // after unbinding.
        viewLinStartTime.setOnClickListener(null);
        viewLinStartTime = null;
        viewLinEndTime.setOnClickListener(null);
        viewLinEndTime = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
