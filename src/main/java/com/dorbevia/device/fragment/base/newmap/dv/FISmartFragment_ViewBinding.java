/*
 * Binds a fragment's views from a root view and wires its clickable views to the fragment's single
 * click handler, using Butter Knife's helper and listener types. The constructor looks up each
 * view by resource id, stores it in a field of the target, and attaches a debounced listener that
 * forwards taps to target.onClick. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners after it has cleared the target's fields. The
 * constructor runs once per root view, and unbind may succeed only once, because a second call
 * throws.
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

import com.dorbevia.device.R;

/**
 * Holds the fragment being bound and every view that received a click listener; the target's own
 * fields are written directly, so they must be accessible from this package.
 */
public class FISmartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that the
     * bindings were already cleared.
     */
    public FISmartFragment target;

    /**
     * Raw reference to the same view as target.lintStop; it is kept here because unbind nulls the
     * target field before it removes this view's listener.
     */
    public View viewLintStop;

    public View viewLinManual;

    public View viewLinA2;

    public View viewLinB2;

    public View viewLinA4;

    public View viewLinD1;

    public View viewLinD2;

    public View viewLinD3;

    public View viewLinD4;

    public View viewLinD5;

    public View viewLinA5;

    public View viewLinE1;

    public View viewLinE2;

    public View viewLinE3;

    public View viewLinE4;

    public View viewLinE5;

    /**
     * LinB1, E6 and E7 have no matching field in the target, so these three fields are the only
     * references this class keeps to them.
     */
    public View viewLinB1;

    public View viewLinE6;

    public View viewLinE7;

    @UiThread
    public FISmartFragment_ViewBinding(final FISmartFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because the same object is needed untyped for the
        // listener and the retained field, and typed for the target field.
        View view;
        // The quoted description is only used to build the error message when the lookup or cast
        // fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.linA1 = Utils.findRequiredViewAsType(source, R.id.linA1, "field 'linA1'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linList = Utils.findRequiredViewAsType(source, R.id.lin_List, "field 'linList'", LinearLayout.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
        target.linState = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'linState'", LinearLayout.class);
        target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        // The lookup and the cast are split here so that the untyped view can be stored and given
        // a listener, while the cast result fills the typed target field.
        view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onClick'");
        target.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
        viewLintStop = view;
        // The debouncing listener ignores a click that arrives too soon after an earlier one. Its
        // doClick replaces onClick as the method to implement.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to this same onClick, so the target
                // must tell the views apart, for example by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onClick'");
        target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
        viewLinManual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Image views bound between the clickable rows get no listener, so they are cleared only
        // through the target's fields.
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linA2, "field 'linA2' and method 'onClick'");
        target.linA2 = Utils.castView(view, R.id.linA2, "field 'linA2'", LinearLayout.class);
        viewLinA2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linB2, "field 'linB2' and method 'onClick'");
        target.linB2 = Utils.castView(view, R.id.linB2, "field 'linB2'", LinearLayout.class);
        viewLinB2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linA4, "field 'linA4' and method 'onClick'");
        target.linA4 = Utils.castView(view, R.id.linA4, "field 'linA4'", LinearLayout.class);
        viewLinA4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_D1, "field 'linD1' and method 'onClick'");
        target.linD1 = Utils.castView(view, R.id.lin_D1, "field 'linD1'", LinearLayout.class);
        viewLinD1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_D2, "field 'linD2' and method 'onClick'");
        target.linD2 = Utils.castView(view, R.id.lin_D2, "field 'linD2'", LinearLayout.class);
        viewLinD2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_D3, "field 'linD3' and method 'onClick'");
        target.linD3 = Utils.castView(view, R.id.lin_D3, "field 'linD3'", LinearLayout.class);
        viewLinD3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_D4, "field 'linD4' and method 'onClick'");
        target.linD4 = Utils.castView(view, R.id.lin_D4, "field 'linD4'", LinearLayout.class);
        viewLinD4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_D5, "field 'linD5' and method 'onClick'");
        target.linD5 = Utils.castView(view, R.id.lin_D5, "field 'linD5'", LinearLayout.class);
        viewLinD5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // LinB4 and linB5 are looked up as typed fields only; taps on them are not forwarded to
        // onClick by this binding.
        target.linB4 = Utils.findRequiredViewAsType(source, R.id.linB4, "field 'linB4'", LinearLayout.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_A5, "field 'linA5' and method 'onClick'");
        target.linA5 = Utils.castView(view, R.id.lin_A5, "field 'linA5'", LinearLayout.class);
        viewLinA5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_E1, "field 'linE1' and method 'onClick'");
        target.linE1 = Utils.castView(view, R.id.lin_E1, "field 'linE1'", LinearLayout.class);
        viewLinE1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_E2, "field 'linE2' and method 'onClick'");
        target.linE2 = Utils.castView(view, R.id.lin_E2, "field 'linE2'", LinearLayout.class);
        viewLinE2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_E3, "field 'linE3' and method 'onClick'");
        target.linE3 = Utils.castView(view, R.id.lin_E3, "field 'linE3'", LinearLayout.class);
        viewLinE3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_E4, "field 'linE4' and method 'onClick'");
        target.linE4 = Utils.castView(view, R.id.lin_E4, "field 'linE4'", LinearLayout.class);
        viewLinE4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_E5, "field 'linE5' and method 'onClick'");
        target.linE5 = Utils.castView(view, R.id.lin_E5, "field 'linE5'", LinearLayout.class);
        viewLinE5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linB5 = Utils.findRequiredViewAsType(source, R.id.linB5, "field 'linB5'", LinearLayout.class);
        // The description mentions only the method, because this view is never cast or stored in
        // the target; only viewLinB1 keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.linB1, "method 'onClick'");
        viewLinB1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // LinE6 follows the same listener-only pattern as linB1, so unbind can reach it only
        // through viewLinE6.
        view = Utils.findRequiredView(source, R.id.lin_E6, "method 'onClick'");
        viewLinE6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // LinE7 is the last binding; if any earlier lookup threw, this listener is never attached.
        view = Utils.findRequiredView(source, R.id.lin_E7, "method 'onClick'");
        viewLinE7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the fragment's view fields and detaches every listener set by the constructor. It
     * succeeds only on its first call, and overriding methods must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is nulled before the target's fields are
        // cleared, and the null check makes a second call fail instead of running twice.
        FISmartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means any later unbind call hits the check above even if
        // something below throws.
        this.target = null;

        // Only references are dropped here; the views stay in their hierarchy, and the target must
        // not touch these fields after unbind or it will meet nulls.
        target.tvTitle = null;
        target.iv1 = null;
        target.linA1 = null;
        target.recyclerView = null;
        target.linList = null;
        target.ivState = null;
        target.tvZd = null;
        target.tvState = null;
        target.tvTips = null;
        target.tvTime = null;
        target.tvStart = null;
        target.progress = null;
        target.tvEnd = null;
        target.linBar = null;
        target.linState = null;
        target.ivReset = null;
        target.tvReset = null;
        // LintStop and the other click-bound fields are nulled on the target here, but their views
        // stay reachable through this object's fields until their listeners are removed below.
        target.lintStop = null;
        target.linManual = null;
        target.iv2 = null;
        target.linA2 = null;
        target.linB2 = null;
        target.iv4 = null;
        target.linA4 = null;
        target.linD1 = null;
        target.linD2 = null;
        target.linD3 = null;
        target.linD4 = null;
        target.linD5 = null;
        target.linB4 = null;
        target.iv5 = null;
        target.linA5 = null;
        target.linE1 = null;
        target.linE2 = null;
        target.linE3 = null;
        target.linE4 = null;
        target.linE5 = null;
        target.linB5 = null;

        // Removing each listener matters because the anonymous listener captures target, so a view
        // that outlives the fragment would otherwise keep the fragment reachable and still forward
        // taps to it.
        viewLintStop.setOnClickListener(null);
        viewLintStop = null;
        viewLinManual.setOnClickListener(null);
        viewLinManual = null;
        viewLinA2.setOnClickListener(null);
        viewLinA2 = null;
        viewLinB2.setOnClickListener(null);
        viewLinB2 = null;
        viewLinA4.setOnClickListener(null);
        viewLinA4 = null;
        viewLinD1.setOnClickListener(null);
        viewLinD1 = null;
        viewLinD2.setOnClickListener(null);
        viewLinD2 = null;
        viewLinD3.setOnClickListener(null);
        viewLinD3 = null;
        viewLinD4.setOnClickListener(null);
        viewLinD4 = null;
        viewLinD5.setOnClickListener(null);
        viewLinD5 = null;
        viewLinA5.setOnClickListener(null);
        viewLinA5 = null;
        // The linE rows are cleared in the same order they were bound; the order itself has no
        // effect, since each view's listener is independent.
        viewLinE1.setOnClickListener(null);
        viewLinE1 = null;
        viewLinE2.setOnClickListener(null);
        viewLinE2 = null;
        viewLinE3.setOnClickListener(null);
        viewLinE3 = null;
        viewLinE4.setOnClickListener(null);
        viewLinE4 = null;
        viewLinE5.setOnClickListener(null);
        viewLinE5 = null;
        // These three listener-only views are reachable solely through this object, so skipping
        // them would leave their listeners, and through them the target, attached.
        viewLinB1.setOnClickListener(null);
        viewLinB1 = null;
        viewLinE6.setOnClickListener(null);
        viewLinE6 = null;
        viewLinE7.setOnClickListener(null);
        // After this line the binding holds no references, and both this object and the target can
        // be released independently.
        viewLinE7 = null;
    }
}
