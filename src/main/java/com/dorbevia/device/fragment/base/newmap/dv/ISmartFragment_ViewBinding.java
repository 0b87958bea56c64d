/*
 * Binds the views of a layout into ISmartFragment's fields and sends taps on fifteen of those
 * layouts to the fragment's single onClick method. The constructor looks up each id under the
 * given source view, casts the result to the field's type and assigns it to the fragment. For each
 * clickable layout it also attaches a debounced listener and keeps the same View in a field here.
 * unbind() undoes all of this once: it clears the fragment's fields, detaches each stored listener
 * and drops its own references. The constructor must run before the fragment reads any bound
 * field, and unbind may only succeed once per instance.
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

/**
 * As a ButterKnife Unbinder, one instance holds one binding; whether target is set or null tells
 * whether that binding is still live.
 */
public class ISmartFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind(); unbind() relies on a null here
     * to detect that it has already run.
     */
    public ISmartFragment target;

    /**
     * The fifteen View fields hold the clickable layouts as plain Views, the same objects assigned
     * to the matching fragment fields, so unbind() can remove their listeners after the fragment's
     * fields are nulled.
     */
    public View lintStopView;
    public View linManualView;
    public View linCxView;
    public View linC1View;
    public View linFmView;
    public View linA1View;
    public View linA2View;
    public View linA3View;
    public View linA4View;
    public View linA5View;
    public View linA6View;
    public View linCdView;
    public View linB1View;
    public View linB2View;
    public View linB3View;

    @UiThread
    public ISmartFragment_ViewBinding(final ISmartFragment target, View source) {
        this.target = target;

        // Lookups run in sequence, so if a later one throws, the fragment fields assigned before
        // it stay set while no binding object is returned.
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
        // Clickable layouts are fetched untyped and then cast, because the same object must go
        // both into the fragment's typed field and into this class's View field for later listener
        // removal.
        View view;
        view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onClick'");
        target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
        lintStopView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
        // re-enables it from a posted main-thread task, so a fast double tap, even on two
        // different layouts, delivers only the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable layout routes to this same onClick, so the fragment has to tell
                // them apart by the View passed in, for example by its id; the listener captures
                // target, which is why unbind() must detach it.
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
        view = Utils.findRequiredView(source, R.id.lin_A4, "field 'linA4' and method 'onClick'");
        target.linA4 = Utils.castView(view, R.id.lin_A4, "field 'linA4'", LinearLayout.class);
        linA4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_A5, "field 'linA5' and method 'onClick'");
        target.linA5 = Utils.castView(view, R.id.lin_A5, "field 'linA5'", LinearLayout.class);
        linA5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_A6, "field 'linA6' and method 'onClick'");
        target.linA6 = Utils.castView(view, R.id.lin_A6, "field 'linA6'", LinearLayout.class);
        linA6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // linA7 and linFmC, like linCdC below, are bound without a listener, so taps on them never
        // reach onClick and no View field is kept for them here.
        target.linA7 = Utils.findRequiredViewAsType(source, R.id.lin_A7, "field 'linA7'", LinearLayout.class);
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
        target.linCdC = Utils.findRequiredViewAsType(source, R.id.lin_cdC, "field 'linCdC'", LinearLayout.class);
        // MultiStateView comes from the fastkit library; the cast check means the layout element
        // with this id must be that class or a subclass.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.linProgram = Utils.findRequiredViewAsType(source, R.id.lin_program, "field 'linProgram'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ISmartFragment target = this.target;
        // A second call finds target already null and throws, so a caller must not unbind the same
        // instance twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling before any other work means that even if a later step throws, the binding
        // already counts as cleared.
        this.target = null;

        // After these assignments any fragment code that still reads a bound view field sees null,
        // so such code must not run after unbind().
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
        target.linA4 = null;
        target.linA5 = null;
        target.linA6 = null;
        target.linA7 = null;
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

        // The listeners are removed through this class's fields, which are untouched by the
        // fragment-field clearing above; without setOnClickListener(null) a view that outlives the
        // fragment would keep the fragment reachable through the listener's captured target and
        // could still invoke onClick.
        lintStopView.setOnClickListener(null);
        // Dropping the reference after detaching lets the view be released independently of this
        // object.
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
        linA4View.setOnClickListener(null);
        linA4View = null;
        linA5View.setOnClickListener(null);
        linA5View = null;
        linA6View.setOnClickListener(null);
        linA6View = null;
        linCdView.setOnClickListener(null);
        linCdView = null;
        linB1View.setOnClickListener(null);
        linB1View = null;
        linB2View.setOnClickListener(null);
        linB2View = null;
        linB3View.setOnClickListener(null);
        // linA7, linFmC and linCdC need no step here because they never received a listener.
        linB3View = null;
    }
}
