/*
 * Connects a dropped-records fragment to its layout with ButterKnife. The constructor finds each
 * required view by id, casts it and stores it on the fragment. Clicks on the start-time row, the
 * end-time row and the search text all go to the fragment's single onViewClicked handler. Those
 * three clickable views are also kept here so that unbind can detach their listeners after
 * clearing the fragment's fields; unbind may only be called once.
 */
package com.dorbevia.device.fragment.hsmart_c.alarm;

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

public class CS16_DroppedRecordsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as the marker that the bindings are already
     * gone.
     */
    public CS16_DroppedRecordsFragment target;
    /**
     * Held only so unbind can remove the listener attached in the constructor.
     */
    public View viewLinStartTime;
    public View viewLinEndTime;
    public View viewTvSearch;

    @UiThread
    public CS16_DroppedRecordsFragment_ViewBinding(final CS16_DroppedRecordsFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the same View is cast into the fragment field and also
        // given the listener.
        View view;
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // The description names both the field and the method, so a missing id produces an error
        // message that covers both uses.
        view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        viewLinStartTime = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // them. All three views share onViewClicked, which must tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        viewLinEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
        target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CS16_DroppedRecordsFragment target = this.target;
        // A second unbind call fails here instead of reaching the listener holders that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // fragment through the anonymous listener classes.
        viewLinStartTime.setOnClickListener(null);
        viewLinStartTime = null;
        viewLinEndTime.setOnClickListener(null);
        viewLinEndTime = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
