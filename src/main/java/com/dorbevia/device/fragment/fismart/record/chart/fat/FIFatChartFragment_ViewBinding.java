/*
 * Ties FIFatChartFragment's view fields to the views of its inflated layout and routes taps on the
 * start row, end row and search text to its onViewClicked. The constructor fills the fields from
 * the source view and unbind undoes all of it, so the two must change together when a bound view
 * is added or removed.
 */
package com.dorbevia.device.fragment.fismart.record.chart.fat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.ui.view.charting.charts.LineChart;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class FIFatChartFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind nulls it; a null target marks the binding as already cleared.
     */
    public FIFatChartFragment target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    public View linStartTimeView;
    public View linEndTimeView;
    public View tvSearchView;
    

    @UiThread
    public FIFatChartFragment_ViewBinding(final FIFatChartFragment target, View source) {
        this.target = target;


        // Each findRequired call throws, naming the quoted field, if the layout lacks the id or
        // the view has another type.
        View view;
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        linStartTimeView = view;
        // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        linEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.cbEc = Utils.findRequiredViewAsType(source, R.id.cb_ec, "field 'cbEc'", CheckBox.class);
        target.cbPh = Utils.findRequiredViewAsType(source, R.id.cb_ph, "field 'cbPh'", CheckBox.class);
        target.cbFw = Utils.findRequiredViewAsType(source, R.id.cb_fw, "field 'cbFw'", CheckBox.class);
        target.cbAd = Utils.findRequiredViewAsType(source, R.id.cb_ad, "field 'cbAd'", CheckBox.class);
        target.cbFd = Utils.findRequiredViewAsType(source, R.id.cb_fd, "field 'cbFd'", CheckBox.class);
    }

    /**
     * A second call throws IllegalStateException. Otherwise the fields are nulled and the
     * listeners removed, so the views no longer reach the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        FIFatChartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvEndTime = null;
        target.linEndTime = null;
        target.lin_search = null;
        target.tvSearch = null;
        target.mLineChart = null;
        target.multiStateView = null;
        target.cbEc = null;
        target.cbPh = null;
        target.cbFw = null;
        target.cbAd = null;
        target.cbFd = null;

        linStartTimeView.setOnClickListener(null);
        linStartTimeView = null;
        linEndTimeView.setOnClickListener(null);
        linEndTimeView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
