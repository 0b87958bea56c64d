/*
 * Connects a device-state fragment to its inflated layout. The constructor looks up seventeen
 * views by id and stores each one in a field of the fragment. Clicks on eight of those views go to
 * the fragment's single onViewClicked(View) handler. This object keeps its own references to the
 * eight clickable views so unbind can detach their listeners later. It is single-use: build it on
 * the UI thread once the layout exists, and call unbind only once, after which both the fragment's
 * fields and these references are null.
 */
package com.dorbevia.device.fragment.zygg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
 * 设备状态页面的视图绑定类。
 */
public class DeviceStateFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound, set in the constructor. unbind sets it to null and uses that null
     * as its marker that the bindings were already cleared.
     */
    public DeviceStateFragment target;
    /**
     * Each of these eight fields holds the clickable view with the matching id, kept only so
     * unbind can remove its click listener. The fragment's typed fields point at the same view
     * objects.
     */
    public View iv_tv_run;
    public View iv_iv_state;
    public View iv_tv_state;
    public View iv_tv_tips;
    public View iv_tv_time;
    public View iv_progress;
    public View iv_lint_stop;
    public View iv_lin_manual;

    /**
     * A required lookup throws if the id is missing from the layout, and a cast throws if the view
     * has a different type; both use the quoted description in the message. A layout change that
     * drops or retypes one of these ids therefore fails here instead of leaving a null field.
     */
    @UiThread
    public DeviceStateFragment_ViewBinding(DeviceStateFragment fragment, View view) {
        this.target = fragment;
        // 绑定每一个控件，并把点击事件交给 onViewClicked 处理。
        View view1 = Utils.findRequiredView(view, R.id.tv_program_run, "field 'tvProgramRun' and method 'onViewClicked'");
        fragment.tvProgramRun = Utils.castView(view1, R.id.tv_program_run, "field 'tvProgramRun'", TextView.class);
        this.iv_tv_run = view1;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click's
        // re-enable has run on the main thread, so a rapid double tap reaches onViewClicked once.
        // The handler gets the clicked view and must use it to tell the eight sources apart.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.iv_state, "field 'ivState' and method 'onViewClicked'");
        fragment.ivState = Utils.castView(view2, R.id.iv_state, "field 'ivState'", ImageView.class);
        this.iv_iv_state = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        fragment.tvState = Utils.castView(view3, R.id.tv_state, "field 'tvState'", TextView.class);
        this.iv_tv_state = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        fragment.tvTips = Utils.castView(view4, R.id.tv_tips, "field 'tvTips'", TextView.class);
        this.iv_tv_tips = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        fragment.tvTime = Utils.castView(view5, R.id.tv_time, "field 'tvTime'", TextView.class);
        this.iv_tv_time = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        // A tap on the seek bar goes to the same handler as the text and layout views.
        View view6 = Utils.findRequiredView(view, R.id.progress, "field 'progress' and method 'onViewClicked'");
        fragment.progress = Utils.castView(view6, R.id.progress, "field 'progress'", SeekBar.class);
        this.iv_progress = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
        fragment.lintStop = Utils.castView(view7, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
        this.iv_lint_stop = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
        fragment.linManual = Utils.castView(view8, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
        this.iv_lin_manual = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        // These nine views are bound by type only and get no listener, so unbind only has to null
        // their fragment fields.
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.recyclerViewS = Utils.findRequiredViewAsType(view, R.id.recyclerView_s, "field 'recyclerViewS'", RecyclerView.class);
        fragment.linTop1 = Utils.findRequiredViewAsType(view, R.id.lin_top1, "field 'linTop1'", LinearLayout.class);
        fragment.linTop2 = Utils.findRequiredViewAsType(view, R.id.lin_top2, "field 'linTop2'", LinearLayout.class);
        fragment.linTop3 = Utils.findRequiredViewAsType(view, R.id.lin_top3, "field 'linTop3'", LinearLayout.class);
        fragment.ivReset = Utils.findRequiredViewAsType(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        fragment.tvReset = Utils.findRequiredViewAsType(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        fragment.tvTi = Utils.findRequiredViewAsType(view, R.id.tv_ti, "field 'tvTi'", TextView.class);
        fragment.multiStateView = Utils.findRequiredViewAsType(view, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    /**
     * Detaches everything the constructor attached so the fragment and its views can be released.
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DeviceStateFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before anything else, so the null check above rejects any later call.
        target = null;
        fragment.tvProgramRun = null;
        fragment.ivState = null;
        fragment.tvState = null;
        fragment.tvTips = null;
        fragment.tvTime = null;
        fragment.progress = null;
        fragment.lintStop = null;
        fragment.linManual = null;
        fragment.recyclerView = null;
        fragment.recyclerViewS = null;
        fragment.linTop1 = null;
        fragment.linTop2 = null;
        fragment.linTop3 = null;
        fragment.ivReset = null;
        fragment.tvReset = null;
        fragment.tvTi = null;
        fragment.multiStateView = null;

        // Listeners are removed through the references kept here, because the fragment's fields
        // were just set to null.
        iv_tv_run.setOnClickListener(null);
        iv_tv_run = null;
        iv_iv_state.setOnClickListener(null);
        iv_iv_state = null;
        iv_tv_state.setOnClickListener(null);
        iv_tv_state = null;
        iv_tv_tips.setOnClickListener(null);
        iv_tv_tips = null;
        iv_tv_time.setOnClickListener(null);
        iv_tv_time = null;
        iv_progress.setOnClickListener(null);
        iv_progress = null;
        iv_lint_stop.setOnClickListener(null);
        iv_lint_stop = null;
        iv_lin_manual.setOnClickListener(null);
        iv_lin_manual = null;
    }
}
