/*
 * Connects ElectricityDetailActivity's fields to its views and routes taps on the start row, end
 * row and search text to its onViewClicked. The constructor finds each view by id under the given
 * root, or under the window's decor view when no root is given. It writes each view into the
 * activity, attaches a debouncing click listener and keeps its own reference to each clickable
 * view. unbind clears the activity fields and then detaches those listeners through the kept
 * references.
 */
package com.dorbevia.device.activity.hk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class ElectricityDetailActivity_ViewBinding implements Unbinder {
    private ElectricityDetailActivity target;

    /**
     * These are separate copies of the clickable views, kept because unbind nulls the activity's
     * fields before it removes the listeners.
     */
    private View linStartTimeView;
    private View linEndTimeView;
    private View searchView;


    @UiThread
    public ElectricityDetailActivity_ViewBinding(ElectricityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricityDetailActivity_ViewBinding(final ElectricityDetailActivity target, View source) {
        this.target = target;

        // Required lookups throw an exception naming the field when the id is absent from the
        // layout, so the layout must contain all five ids.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        linStartTimeView = view;
        //绑定监听器:
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        linEndTimeView = view;
        //绑定监听器:
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        //绑定监听器:
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectricityDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is cleared before the fields are nulled, so this binding no longer
        // holds the activity.
        this.target = null;
        //把viewbind清空先
        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvEndTime = null;
        target.linEndTime = null;
        target.tvSearch = null;

        //解绑定
        linStartTimeView.setOnClickListener(null);
        linStartTimeView = null;
        linEndTimeView.setOnClickListener(null);
        linEndTimeView = null;
        searchView.setOnClickListener(null);
        searchView = null;

    }
}
