/*
 * Binds the device state fragment's views from its inflated layout and releases them again on
 * request. The constructor looks up each required view by id and stores it into the fragment's
 * matching field. For eight of those views it also attaches a debounced click listener that
 * forwards the tapped view to the fragment's onViewClicked. Those eight raw views are kept here so
 * unbind can detach their listeners after clearing every fragment field. Unbind may run only once
 * per binding.
 */
package com.dorbevia.device.fragment.ismart_a;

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

public class IDeviceStateFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as its already-cleared flag.
     */
    public IDeviceStateFragment fragment;

    /**
     * These are the raw views that received click listeners, kept only so unbind can remove those
     * listeners. Views bound without a click handler have no entry here.
     */
    public View tvProgramRunView;
    public View ivStateView;
    public View tvStateView;
    public View tvTipsView;
    public View tvTimeView;
    public View progressView;
    public View lintStopView;
    public View linManualView;

    /**
     * Must run on the UI thread. Each findRequiredView call throws if the id is missing from
     * source, and its description string names the field in the error. So a layout lacking any of
     * these ids fails here, not later with a null field.
     */
    @UiThread
    public IDeviceStateFragment_ViewBinding(IDeviceStateFragment fragment, View source) {
        this.fragment = fragment;
        View view = Utils.findRequiredView(source, R.id.tv_program_run, "field 'tvProgramRun' and method 'onViewClicked'");
        fragment.tvProgramRun = Utils.castView(view, R.id.tv_program_run, "field 'tvProgramRun'", TextView.class);
        tvProgramRunView = view;
        // Debouncing drops a second tap that arrives right after the first, so a fast double tap
        // triggers onViewClicked once. Every handler passes the view so the fragment can tell them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_state, "field 'ivState' and method 'onViewClicked'");
        fragment.ivState = Utils.castView(view, R.id.iv_state, "field 'ivState'", ImageView.class);
        ivStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        fragment.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        tvStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        fragment.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        fragment.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'onViewClicked'");
        fragment.progress = Utils.castView(view, R.id.progress, "field 'progress'", SeekBar.class);
        progressView = view;
        // The SeekBar is wired for clicks too, so tapping it reaches the same onViewClicked
        // dispatcher as the text and layout views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
        fragment.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
        lintStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
        fragment.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
        linManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The remaining views are only assigned to fragment fields. findRequiredViewAsType
        // combines the lookup and the cast, and these views have no listener to undo later.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.recyclerViewS = Utils.findRequiredViewAsType(source, R.id.recyclerView_s, "field 'recyclerViewS'", RecyclerView.class);
        fragment.linTop1 = Utils.findRequiredViewAsType(source, R.id.lin_top1, "field 'linTop1'", LinearLayout.class);
        fragment.linTop2 = Utils.findRequiredViewAsType(source, R.id.lin_top2, "field 'linTop2'", LinearLayout.class);
        fragment.linTop3 = Utils.findRequiredViewAsType(source, R.id.lin_top3, "field 'linTop3'", LinearLayout.class);
        fragment.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        fragment.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        fragment.tvTi = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tvTi'", TextView.class);
        fragment.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IDeviceStateFragment fragment = this.fragment;
        // A second unbind throws instead of passing silently, because fragment was nulled on the
        // first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so this binding no longer holds the fragment.
        this.fragment = null;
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
        fragment.tvLine = null;
        fragment.multiStateView = null;

        // Listeners are removed through the kept views, not through the fragment fields, because
        // those fields are already null at this point.
        tvProgramRunView.setOnClickListener(null);
        tvProgramRunView = null;
        ivStateView.setOnClickListener(null);
        ivStateView = null;
        tvStateView.setOnClickListener(null);
        tvStateView = null;
        tvTipsView.setOnClickListener(null);
        tvTipsView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        progressView.setOnClickListener(null);
        progressView = null;
        lintStopView.setOnClickListener(null);
        lintStopView = null;
        linManualView.setOnClickListener(null);
        linManualView = null;
    }
}
