/*
 * Binds the views of a CQLatitudeSetFragment layout to the fragment's fields, wires its click
 * handling, and releases both on unbind. The constructor finds each required view in the source
 * view, casts it and stores it on the target. For the six clickable views it also keeps a
 * reference in this object, so their listeners can be detached later. Every listener calls the
 * target's single onViewClicked(View), so that method must tell the views apart by the view it
 * receives. unbind works once; a second call throws.
 */
package com.dorbevia.device.fragment.cq.time;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CQLatitudeSetFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a non-null value means the bindings are still live.
     */
    public CQLatitudeSetFragment target;

    /**
     * Each clickable view is held here as well as on the target because btnSave has no target
     * field, and unbind needs all six to clear their listeners.
     */
    public View viewLinSq;
    public View viewLinJd;
    public View viewLinWd;
    public View viewLinRcsj;
    public View viewLinRlsj;
    public View viewBtnSave;

    @UiThread
    public CQLatitudeSetFragment_ViewBinding(final CQLatitudeSetFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws IllegalStateException when the id is missing or the view has another
        // type, and puts the quoted description into the message.
        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", AppCompatTextView.class);
        // One lookup serves both the field assignment and the listener, so the view is fetched
        // once and then cast separately.
        view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
        target.linSq = Utils.castView(view, R.id.lin_sq, "field 'linSq'", LinearLayout.class);
        viewLinSq = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding to the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // linXlsj is bound as a field only and gets no click listener.
        target.linXlsj = Utils.findRequiredViewAsType(source, R.id.lin_xlsj, "field 'linXlsj'", LinearLayout.class);
        target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
        target.linJd = Utils.castView(view, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
        viewLinJd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
        target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
        viewLinWd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tvRc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
        target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "field 'linRcsj'", LinearLayout.class);
        viewLinRcsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tvRl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
        target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "field 'linRlsj'", LinearLayout.class);
        viewLinRlsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
        // btnSave is bound for its click alone, so viewBtnSave is the only reference this class
        // keeps to it.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CQLatitudeSetFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so any later call hits the guard above.
        this.target = null;

        target.tvSq = null;
        target.linSq = null;
        target.linXlsj = null;
        target.tvJd = null;
        target.linJd = null;
        target.tvWd = null;
        target.linWd = null;
        target.tvRc = null;
        target.linRcsj = null;
        target.tvRl = null;
        target.linRlsj = null;
        target.btnSwich = null;

        // The anonymous listeners capture the target, so they are detached to drop that reference
        // along with the views.
        viewLinSq.setOnClickListener(null);
        viewLinSq = null;
        viewLinJd.setOnClickListener(null);
        viewLinJd = null;
        viewLinWd.setOnClickListener(null);
        viewLinWd = null;
        viewLinRcsj.setOnClickListener(null);
        viewLinRcsj = null;
        viewLinRlsj.setOnClickListener(null);
        viewLinRlsj = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
