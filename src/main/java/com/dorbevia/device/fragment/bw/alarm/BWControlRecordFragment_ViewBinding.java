/*
 * Wires a control-record fragment to its inflated layout. The constructor fills eight of the
 * fragment's view fields from the source view and attaches click listeners to four of them, and
 * unbind reverses both steps. The constructor must run after the layout is inflated and before the
 * fragment reads these fields. After unbind those fields are null again. The four clickable views
 * are also kept in this object's own fields, so unbind can still reach them once the fragment's
 * fields have been cleared.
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

/**
 * Binds the control log's view fields (as BWAlarmRecordFragment_ViewBinding does for its twin) and
 * routes clicks on the four action views to onViewClicked. unbind undoes both.
 */
public class BWControlRecordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which reads null here as a sign of a
     * repeated call.
     */
    public BWControlRecordFragment target;

    /**
     * Saved references to the four clickable views; they are held only so unbind can remove their
     * listeners.
     */
    public View viewStartTime;
    public View viewEndTime;
    public View viewSearch;
    public View viewClear;

    @UiThread
    public BWControlRecordFragment_ViewBinding(final BWControlRecordFragment target, View source) {
        this.target = target;

        View view;
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        // The click target is the start-time text itself; this binding puts no listener on the
        // linStartTime row bound further down, so taps elsewhere on that row do not reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        this.viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by view id.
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
        // Bound as a field only, with no listener, like linSearch, multiStateView and
        // recyclerView1.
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
        // Copied to a local so the field can be nulled at once; a second call then finds null and
        // throws before touching anything.
        BWControlRecordFragment target = this.target;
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

        // Listeners are removed through the saved views because the fragment's fields were already
        // nulled above; this drops each anonymous listener's hold on the fragment.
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
