/*
 * Looks up the required child views of CQStateFragment's layout by resource id, stores them in the
 * fragment's fields, and routes debounced clicks on linState to target.onViewClicked. The
 * constructor runs once on the UI thread with the inflated root as source. unbind undoes every
 * assignment and detaches the listener. It may be called only once, because a second call throws.
 */
package com.dorbevia.device.fragment.cq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.dorbevia.device.R;

public class CQStateFragment_ViewBinding implements Unbinder {
    /**
     * Points to the fragment being bound until unbind runs. unbind sets it to null, and that null
     * is the marker that the bindings are already cleared.
     */
    public CQStateFragment target;

    /**
     * Holds the clickable view apart from target.linState, so unbind can still remove its listener
     * after it has nulled the fragment's fields.
     */
    public View linStateView;

    @UiThread
    public CQStateFragment_ViewBinding(final CQStateFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an exception if the id is missing from
        // source or the view is not of the given class. The quoted string names the field in that
        // error.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DonutProgress.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTipsD = Utils.findRequiredViewAsType(source, R.id.tv_tips_d, "field 'tvTipsD'", TextView.class);
        target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
        target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
        target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
        target.tvA4 = Utils.findRequiredViewAsType(source, R.id.tvA4, "field 'tvA4'", TextView.class);
        target.tvA5 = Utils.findRequiredViewAsType(source, R.id.tvA5, "field 'tvA5'", TextView.class);
        target.tvA6 = Utils.findRequiredViewAsType(source, R.id.tvA6, "field 'tvA6'", TextView.class);
        target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
        target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", DonutProgress.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", DonutProgress.class);
        target.tvA7 = Utils.findRequiredViewAsType(source, R.id.tvA7, "field 'tvA7'", TextView.class);
        target.linV = Utils.findRequiredViewAsType(source, R.id.linV, "field 'linV'", LinearLayout.class);
        target.ivState2 = Utils.findRequiredViewAsType(source, R.id.ivState2, "field 'ivState2'", ImageView.class);
        target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tvState2, "field 'tvState2'", TextView.class);
        // linState is found as a plain View and then cast, because the same view backs both a
        // field and the click handler. That is why its description names both.
        view = Utils.findRequiredView(source, R.id.linState, "field 'linState' and method 'onViewClicked'");
        target.linState = Utils.castView(view, R.id.linState, "field 'linState'", LinearLayout.class);
        linStateView = view;
        // The Butter Knife debouncing listener drops a click that follows too closely after
        // another one, so onViewClicked is not triggered twice by a rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is nulled, so the clearing below
        // still has a reference. The null check makes a repeated unbind fail loudly instead of
        // clearing nothing.
        CQStateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.ivState = null;
        target.progress = null;
        target.tvState = null;
        target.tvTime = null;
        target.tvStart = null;
        target.tvTips = null;
        target.tvTipsD = null;
        target.tvA1 = null;
        target.tvA2 = null;
        target.tvA3 = null;
        target.tvA4 = null;
        target.tvA5 = null;
        target.tvA6 = null;
        target.tvB1 = null;
        target.tvB2 = null;
        target.progress1 = null;
        target.progress2 = null;
        target.tvA7 = null;
        target.linV = null;
        target.ivState2 = null;
        target.tvState2 = null;
        target.linState = null;

        // Removing the listener stops the view from keeping the anonymous listener alive, because
        // that listener captures target.
        linStateView.setOnClickListener(null);
        linStateView = null;
    }
}
