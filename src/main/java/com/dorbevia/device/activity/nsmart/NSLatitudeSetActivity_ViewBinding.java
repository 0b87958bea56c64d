/*
 * Binds NSLatitudeSetActivity's views by id under a root view and routes clicks on its five
 * setting rows to onViewClicked. Each row's view is also kept in a field here, so that unbind can
 * detach the click listeners after clearing the activity's fields. The switch is only looked up
 * here; the activity sets its listener.
 */
package com.dorbevia.device.activity.nsmart;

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

public class NSLatitudeSetActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind checks it and fails.
     */
    public NSLatitudeSetActivity target;

    /**
     * Row views kept only so that unbind can remove the listeners attached here.
     */
    public View viewSq;
    public View viewJd;
    public View viewWd;
    public View viewRc;
    public View viewRl;

    /**
     * Searches the whole window, so the layout must already be set.
     */
    @UiThread
    public NSLatitudeSetActivity_ViewBinding(NSLatitudeSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    @UiThread
    public NSLatitudeSetActivity_ViewBinding(final NSLatitudeSetActivity target, View source) {
        this.target = target;

        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "", AppCompatTextView.class);
        // One local is reused for each row: the view is found as a plain View, cast to
        // LinearLayout, stored, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
        target.linSq = Utils.castView(view, R.id.lin_sq, "", LinearLayout.class);
        viewSq = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
        // thread, so a quick double tap opens only one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
        target.linJd = Utils.castView(view, R.id.lin_jd, "", LinearLayout.class);
        viewJd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
        target.linWd = Utils.castView(view, R.id.lin_wd, "", LinearLayout.class);
        viewWd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "", TextView.class);
        // The sunrise row forwards clicks like the others, though onViewClicked has no branch for
        // its id.
        view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
        target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "", LinearLayout.class);
        viewRc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
        target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "", LinearLayout.class);
        viewRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The switch gets no listener here; its change listener is set in the activity's
        // onCreateView.
        target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NSLatitudeSetActivity target = this.target;
        // Reads target and then clears it, so a repeated call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSq = null;
        target.linSq = null;
        target.tvJd = null;
        target.linJd = null;
        target.tvWd = null;
        target.linWd = null;
        target.tvRc = null;
        target.linRcsj = null;
        target.tvRl = null;
        target.linRlsj = null;
        target.btnSwich = null;

        // Removing the listeners breaks their hold on the activity through the captured target.
        viewSq.setOnClickListener(null);
        viewSq = null;
        viewJd.setOnClickListener(null);
        viewJd = null;
        viewWd.setOnClickListener(null);
        viewWd = null;
        viewRc.setOnClickListener(null);
        viewRc = null;
        viewRl.setOnClickListener(null);
        viewRl = null;
    }
}
