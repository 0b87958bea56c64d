/*
 * Connects ValveRecordFragment's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view by id and casts it to the
 * field's type. For the six clickable views it installs a DebouncingOnClickListener that forwards
 * to onViewClicked and keeps a reference so unbind can detach it. unbind may run once after the
 * constructor; it nulls every bound field and listener reference.
 */
package com.dorbevia.device.fragment.zygg.record;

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

public class ValveRecordFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as already released.
     */
    private ValveRecordFragment target;

    /**
     * Kept only so unbind can remove the click listeners; views bound without a click handler get
     * no such field.
     */
    private View viewLinZd;
    private View viewLinStartTime;
    private View viewLinEndTime;
    private View viewTvSearch;
    private View viewBtnClear;
    private View viewIvChart;

    @UiThread
    public ValveRecordFragment_ViewBinding(final ValveRecordFragment target, View source) {
        this.target = target;

        View view;
        target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        // A clickable view is fetched once as a plain View and then cast for the field, so the
        // same instance gets the listener and is remembered.
        view = Utils.findRequiredView(source, R.id.lin_zd, "field 'linZd' and method 'onViewClicked'");
        target.linZd = Utils.castView(view, R.id.lin_zd, "field 'linZd'", LinearLayout.class);
        viewLinZd = view;
        // The debouncing listener ignores a second tap that comes before it re-enables itself, so
        // a quick double tap does not open two pickers or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvStartTime = Utils.findRequiredViewAsType(source
                , R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source
                , R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view,
                R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        viewLinStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvEndTime = Utils.findRequiredViewAsType(source
                , R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source
                , R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view,
                R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        viewLinEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The search handler is attached to tv_search, while lin_search is bound below only as a
        // field.
        view = Utils.findRequiredView(source
                , R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view,
                R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.linSearch = Utils.findRequiredViewAsType(source
                , R.id.lin_search, "field 'linSearch'", LinearLayout.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source
                , R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);

        view = Utils.findRequiredView(source
                , R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view,
                R.id.btn_clear, "field 'btnClear'", Button.class);
        viewBtnClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.fragmentContainer2 = Utils.findRequiredViewAsType(source
        , R.id.fragment_container2, "field 'fragmentContainer2'",FrameLayout.class);
        view = Utils.findRequiredView(source
        , R.id.iv_chart, "field 'iv_chart' and method 'onViewClicked'");
        target.iv_chart = Utils.castView(view,
        R.id.iv_chart,"field 'iv_chart'",ImageView.class);
        viewIvChart =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_title = Utils.findRequiredViewAsType(source
        , R.id.lin_title, "field 'lin_title'",LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target into a local lets the method null the field before it clears the
        // fragment's views; a second call then finds null and throws.
        ValveRecordFragment t = target;
        if (t == null)
            throw  new IllegalStateException("Bindings already cleared.");
        target = null;

        t.tvZd = null;
        t.linZd = null;
        t.tvStartTime = null;
        t.linStartTime = null;
        t.tvEndTime = null;
        t.linEndTime = null;
        t.tvSearch = null;
        t.linSearch = null;
        t.recyclerView2 = null;
        t.btnClear = null;
        t.fragmentContainer2 = null;
        t.iv_chart = null;
        t.lin_title = null;

        // Removing the listeners drops the views' hold on the anonymous classes, which reference
        // the fragment.
        viewLinZd.setOnClickListener(null);
        viewLinZd = null;
        viewLinStartTime.setOnClickListener(null);
        viewLinStartTime = null;
        viewLinEndTime.setOnClickListener(null);
        viewLinEndTime = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewBtnClear.setOnClickListener(null);
        viewBtnClear = null;
        viewIvChart.setOnClickListener(null);
        viewIvChart = null;
    }
}
