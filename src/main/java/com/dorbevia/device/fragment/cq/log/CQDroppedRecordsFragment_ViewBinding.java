/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and wires the
 * two date rows and the search label to the fragment's onViewClicked. The constructor assigns
 * every field and listener in one pass. unbind reverses each assignment and detaches the click
 * listeners, after which the binding cannot be used again.
 */
package com.dorbevia.device.fragment.cq.log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.dorbevia.device.R;

public class CQDroppedRecordsFragment_ViewBinding implements Unbinder {
    public CQDroppedRecordsFragment target;

    /**
     * Kept so that unbind can remove the click listeners from exactly the views they were set on.
     */
    public View linStartTimeView;
    public View linEndTimeView;
    public View searchView;

    @UiThread
    public CQDroppedRecordsFragment_ViewBinding(final CQDroppedRecordsFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequired helpers throw an IllegalStateException that names the field
        // if the id is missing or the view has the wrong type, so the layout must contain every id
        // used here.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View startTimeView = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(startTimeView, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        linStartTimeView = startTimeView;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap triggers onViewClicked once.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        View endTimeView = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(endTimeView, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        linEndTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local searchView shadows the field, which is why the field is assigned explicitly
        // through this.searchView below.
        View searchView = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(searchView, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.searchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
        target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CQDroppedRecordsFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvEndTime = null;
        target.linEndTime = null;
        target.tvSearch = null;
        target.tvExport = null;
        target.linSearch = null;
        target.recyclerView = null;
        target.springView = null;

        // The listeners are removed so that the views no longer call back into the fragment after
        // unbinding.
        linStartTimeView.setOnClickListener(null);
        linStartTimeView = null;
        linEndTimeView.setOnClickListener(null);
        linEndTimeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
