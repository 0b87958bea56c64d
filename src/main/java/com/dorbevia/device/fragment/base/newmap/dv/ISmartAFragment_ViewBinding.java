/*
 * Binds views from an inflated layout to fields of an ISmartAFragment, routes taps on twelve of
 * them to its onClick, and later undoes both. The constructor looks up every id in the given
 * source view through ButterKnife's Utils, which throws if a view is missing or has the wrong
 * type. For each of the twelve clickable views, the raw View is also kept in a field of this
 * binding so that unbind can detach its listener after the fragment's own fields are cleared.
 * Construct once after the layout is inflated and call unbind once when those views go away; a
 * second unbind throws.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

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

public class ISmartAFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; a non-null value means the bindings are live, and unbind sets it
     * to null.
     */
    public ISmartAFragment target;

    /**
     * These twelve fields hold the clickable views themselves, apart from the fragment's fields,
     * so unbind can still reach each view to clear its listener.
     */
    public View lintStopView;
    public View linManualView;
    public View linCxView;
    public View linC1View;
    public View linFmView;
    public View linA1View;
    public View linA2View;
    public View linA3View;
    public View linCdView;
    public View linB1View;
    public View linB2View;
    public View linB3View;

    /**
     * Runs on the main thread because it sets click listeners; source must contain every id below,
     * or construction fails partway with some fields set and others not.
     */
    @UiThread
    public ISmartAFragment_ViewBinding(final ISmartAFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view between lookup, cast and listener
        // setup.
        View view;
        // The quoted string is used only in the error message when the id is missing or the view
        // is not a TextView.
        target.tvProgramRun = Utils.findRequiredViewAsType(source, R.id.tv_program_run, "field 'tvProgramRun'", TextView.class);
        target.tvTi = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tvTi'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
        target.linTop3 = Utils.findRequiredViewAsType(source, R.id.lin_top3, "field 'linTop3'", LinearLayout.class);
        target.linTop1 = Utils.findRequiredViewAsType(source, R.id.lin_top1, "field 'linTop1'", LinearLayout.class);
        target.recyclerViewS = Utils.findRequiredViewAsType(source, R.id.recyclerView_s, "field 'recyclerViewS'", RecyclerView.class);
        target.linTop2 = Utils.findRequiredViewAsType(source, R.id.lin_top2, "field 'linTop2'", LinearLayout.class);
        target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        // Clickable views are found and cast in two steps so the uncast View can be stored and
        // given a listener; the message names both the field and the onClick method that depend on
        // this id.
        view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onClick'");
        target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
        lintStopView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same onClick with the tapped view, so the fragment
                // has to tell them apart, for example by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onClick'");
        target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
        linManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onClick'");
        target.linCx = Utils.castView(view, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
        linCxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as above; only the id, the fragment field and the stored view field change
        // from block to block.
        view = Utils.findRequiredView(source, R.id.lin_C1, "field 'linC1' and method 'onClick'");
        target.linC1 = Utils.castView(view, R.id.lin_C1, "field 'linC1'", LinearLayout.class);
        linC1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_fm, "field 'linFm' and method 'onClick'");
        target.linFm = Utils.castView(view, R.id.lin_fm, "field 'linFm'", LinearLayout.class);
        linFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_A1, "field 'linA1' and method 'onClick'");
        target.linA1 = Utils.castView(view, R.id.lin_A1, "field 'linA1'", LinearLayout.class);
        linA1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_A2, "field 'linA2' and method 'onClick'");
        target.linA2 = Utils.castView(view, R.id.lin_A2, "field 'linA2'", LinearLayout.class);
        linA2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_A3, "field 'linA3' and method 'onClick'");
        target.linA3 = Utils.castView(view, R.id.lin_A3, "field 'linA3'", LinearLayout.class);
        linA3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // linFmC is bound as a field only and gets no click listener, so it is not stored on this
        // binding and is not touched in the listener cleanup.
        target.linFmC = Utils.findRequiredViewAsType(source, R.id.lin_fmC, "field 'linFmC'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_cd, "field 'linCd' and method 'onClick'");
        target.linCd = Utils.castView(view, R.id.lin_cd, "field 'linCd'", LinearLayout.class);
        linCdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_B1, "field 'linB1' and method 'onClick'");
        target.linB1 = Utils.castView(view, R.id.lin_B1, "field 'linB1'", LinearLayout.class);
        linB1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_B2, "field 'linB2' and method 'onClick'");
        target.linB2 = Utils.castView(view, R.id.lin_B2, "field 'linB2'", LinearLayout.class);
        linB2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_B3, "field 'linB3' and method 'onClick'");
        target.linB3 = Utils.castView(view, R.id.lin_B3, "field 'linB3'", LinearLayout.class);
        linB3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like linFmC, linCdC is bound as a plain field with no listener.
        target.linCdC = Utils.findRequiredViewAsType(source, R.id.lin_cdC, "field 'linCdC'", LinearLayout.class);
        // MultiStateView comes from the fastkit library; a required lookup fails if the view at
        // this id is of another type.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.linProgram = Utils.findRequiredViewAsType(source, R.id.lin_program, "field 'linProgram'", LinearLayout.class);
    }

    /**
     * CallSuper makes a subclass that overrides unbind call this version, or the fragment's fields
     * and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method clear this.target first and still reach the fragment's
        // fields afterwards.
        ISmartAFragment target = this.target;
        // Guards against a second call: without it, the null target would lead to a
        // NullPointerException instead of this clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so even if a later step throws, a repeat call is
        // refused rather than run on a half-cleared state.
        this.target = null;

        // Setting every bound field to null drops the fragment's references to the view hierarchy,
        // so those views are not kept alive by the fragment after they are discarded; any code in
        // the fragment that reads these fields after unbind sees null.
        target.tvProgramRun = null;
        target.tvTi = null;
        target.tvTitle = null;
        target.ivState = null;
        target.tvState = null;
        target.tvTips = null;
        target.tvTime = null;
        target.progress = null;
        target.linTop3 = null;
        target.linTop1 = null;
        target.recyclerViewS = null;
        target.linTop2 = null;
        target.ivReset = null;
        target.tvReset = null;
        target.lintStop = null;
        target.linManual = null;
        target.linCx = null;
        target.linC1 = null;
        target.linFm = null;
        target.linA1 = null;
        target.linA2 = null;
        target.linA3 = null;
        target.linFmC = null;
        target.linCd = null;
        target.linB1 = null;
        target.linB2 = null;
        target.linB3 = null;
        target.linCdC = null;
        target.multiStateView = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.linProgram = null;

        // Each anonymous listener holds the final target parameter, so removing it also removes
        // the views' path back to the fragment.
        lintStopView.setOnClickListener(null);
        // The stored view is then dropped so this binding keeps no reference to the view
        // hierarchy.
        lintStopView = null;
        linManualView.setOnClickListener(null);
        linManualView = null;
        linCxView.setOnClickListener(null);
        linCxView = null;
        linC1View.setOnClickListener(null);
        linC1View = null;
        linFmView.setOnClickListener(null);
        linFmView = null;
        linA1View.setOnClickListener(null);
        linA1View = null;
        linA2View.setOnClickListener(null);
        linA2View = null;
        linA3View.setOnClickListener(null);
        linA3View = null;
        linCdView.setOnClickListener(null);
        linCdView = null;
        linB1View.setOnClickListener(null);
        linB1View = null;
        linB2View.setOnClickListener(null);
        linB2View = null;
        // The last of the twelve; the two non-clickable layouts need no step here because they
        // never got listeners.
        linB3View.setOnClickListener(null);
        linB3View = null;
    }
}
