/*
 * Connects DSProgramRecordFragment's fields to the views of its layout and routes taps on five of
 * them to its onViewClicked. Each lookup is required, so a missing view or one of the wrong type
 * fails when the binding is constructed. unbind then nulls the fragment's view fields and removes
 * the listeners. It may run only once per binding, because a second call throws.
 */
package com.dorbevia.device.fragment.dsmart.record;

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

public class DSProgramRecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public DSProgramRecordFragment target;

    /**
     * Clickable views are kept here so that unbind can remove their listeners after the fragment's
     * own fields are nulled.
     */
    public View linStartTimeView;
    public View tvSearchView;
    public View linSearchView;
    public View btnClearView;
    public View ivChartView;

    @UiThread
    public DSProgramRecordFragment_ViewBinding(final DSProgramRecordFragment target, View source) {
        this.target = target;

        // The description names the field, and the method where there is one, for the error raised
        // if the view is missing or of another type.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        linStartTimeView = view;
        // Taps go through butterknife's debouncing listener, which ignores further clicks until
        // the current one has been dispatched.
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
        // The list and the chart container take no clicks, so they are only looked up and cast.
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
        DSProgramRecordFragment target = this.target;
        // A null target means unbind has already run.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvSearch = null;
        target.linSearch = null;
        target.recyclerView2 = null;
        target.btnClear = null;
        target.fragmentContainer = null;
        target.iv_chart = null;

        // Listeners are removed through the stored views, because the target's fields are already
        // null at this point.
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
