/*
 * Connects DSLatitudeSetActivity's view fields to a layout and routes clicks on five row layouts
 * to its onViewClicked. The constructor looks up each required id under a root view and stores it
 * in the activity. Each row view is also kept in this binding and given a debouncing click
 * listener. unbind() may run once: it nulls the activity's fields and removes those listeners.
 */
package com.dorbevia.device.activity.dsmart;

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

public class DSLatitudeSetActivity_ViewBinding implements Unbinder {
    public DSLatitudeSetActivity target;

    /**
     * Kept so unbind() can remove the click listeners after the activity's own fields are nulled.
     */
    public View linSqView;
    public View linJdView;
    public View linWdView;
    public View linRcsjView;
    public View linRlsjView;

    @UiThread
    public DSLatitudeSetActivity_ViewBinding(DSLatitudeSetActivity target) {
        // Lookups start at the decor view, so the layout must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DSLatitudeSetActivity_ViewBinding(final DSLatitudeSetActivity target, View source) {
        this.target = target;
        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", AppCompatTextView.class);
        // The view is fetched once, cast to LinearLayout for the field, and reused for the
        // listener. A missing id or an incompatible type throws with the quoted description.
        View linSq = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
        target.linSq = Utils.castView(linSq, R.id.lin_sq, "field 'linSq'", LinearLayout.class);
        linSqView = linSq;
        // DebouncingOnClickListener suppresses rapid repeated clicks. Each row passes its own
        // view, so onViewClicked can branch on the id.
        linSq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the listener can reach the activity, and the listener holds
                // that reference until unbind removes it.
                target.onViewClicked(v);
            }
        });
        target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
        View linJd = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
        target.linJd = Utils.castView(linJd, R.id.lin_jd, "field 'linJd'", LinearLayout.class);
        linJdView = linJd;
        linJd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        View linWd = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
        target.linWd = Utils.castView(linWd, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
        linWdView = linWd;
        linWd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tvRc'", TextView.class);
        View linRcsj = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
        target.linRcsj = Utils.castView(linRcsj, R.id.lin_rcsj, "field 'linRcsj'", LinearLayout.class);
        linRcsjView = linRcsj;
        linRcsj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tvRl'", TextView.class);
        View linRlsj = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
        target.linRlsj = Utils.castView(linRlsj, R.id.lin_rlsj, "field 'linRlsj'", LinearLayout.class);
        linRlsjView = linRlsj;
        linRlsj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The switch gets no listener here; the activity attaches its own in onCreateView.
        target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DSLatitudeSetActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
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

        // Removing the listeners releases the anonymous classes that capture the activity. All
        // five views were set in the constructor, so none is null here on the first unbind.
        linSqView.setOnClickListener(null);
        linSqView = null;
        linJdView.setOnClickListener(null);
        linJdView = null;
        linWdView.setOnClickListener(null);
        linWdView = null;
        linRcsjView.setOnClickListener(null);
        linRcsjView = null;
        linRlsjView.setOnClickListener(null);
        linRlsjView = null;
    }
}
