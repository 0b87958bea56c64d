/*
 * Connects BWAlarmRecordFragment to its inflated layout. The constructor looks up each view in
 * source, assigns it to the fragment's public fields, and routes clicks on the start, end, search
 * and clear views to onViewClicked. Those four clickable views are also kept here so that unbind
 * can detach their listeners. unbind nulls every field it set, so fragment callbacks that run
 * after it find multiStateView null.
 */
package com.dorbevia.device.fragment.bw.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BWAlarmRecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which marks the bindings as cleared.
     */
    public BWAlarmRecordFragment target;

    public View viewStartTime;
    public View viewEndTime;
    public View viewSearch;
    public View viewClear;

    @UiThread
    public BWAlarmRecordFragment_ViewBinding(final BWAlarmRecordFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the layout lacks the id, so
        // a layout mismatch fails at bind time rather than as a later null.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        this.viewStartTime = view;
        // The debouncing listener filters rapid repeat clicks before passing the tapped view to
        // onViewClicked, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        this.viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up, cast and assigned.
        target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        this.viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BWAlarmRecordFragment target = this.target;
        // A second unbind throws instead of touching an already cleared fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.multiStateView = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.linStartTime = null;
        target.tvSearch = null;
        target.tvClear = null;
        target.linSearch = null;
        target.recyclerView1 = null;

        // Listeners are removed from the held views so they no longer reach the fragment through
        // their callbacks.
        this.viewStartTime.setOnClickListener(null);
        this.viewStartTime = null;
        this.viewEndTime.setOnClickListener(null);
        this.viewEndTime = null;
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
        this.viewClear.setOnClickListener(null);
        this.viewClear = null;
    }
}
