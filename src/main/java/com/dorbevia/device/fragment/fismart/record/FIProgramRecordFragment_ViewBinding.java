/*
 * Connects the fragment's annotated fields to views found by id in source, and sends clicks on
 * five of those views to onViewClicked. unbind nulls the fields and detaches the listeners, and it
 * may run only once per binding.
 */
package com.dorbevia.device.fragment.fismart.record;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

/**
 * The clickable views are kept so that unbind can remove their listeners after the fragment's
 * fields are cleared.
 */
public class FIProgramRecordFragment_ViewBinding implements Unbinder {
    public FIProgramRecordFragment target;
    public View linStartTimeView;
    public View tvSearchView;
    public View linSearchView;
    public View btnClearView;
    public View ivChartView;

    @UiThread
    public FIProgramRecordFragment_ViewBinding(final FIProgramRecordFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the id is absent from source or the view has another type.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        linStartTimeView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not send two requests.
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
        view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
        target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        linSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list and the chart container are looked up without click handlers.
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        btnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
        target.iv_chart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
        ivChartView = view;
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
        FIProgramRecordFragment target = this.target;
        // A second unbind fails here, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its views once they are destroyed.
        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvSearch = null;
        target.linSearch = null;
        target.recyclerView2 = null;
        target.btnClear = null;
        target.fragmentContainer = null;
        target.iv_chart = null;

        // Removing the listeners stops the views from keeping references to the fragment through
        // the click handlers.
        linStartTimeView.setOnClickListener(null);
        linStartTimeView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        linSearchView.setOnClickListener(null);
        linSearchView = null;
        btnClearView.setOnClickListener(null);
        btnClearView = null;
        ivChartView.setOnClickListener(null);
        ivChartView = null;
    }
}
