/*
 * Binds BWMainActivity's vB, tvTips and multiStateView fields to their views by id and clears them
 * again on unbind. The one-argument constructor looks the views up in the window's decor view.
 * findRequiredView and findRequiredViewAsType fail, naming the quoted field, when a view is
 * missing or has the wrong type.
 */
package com.dorbevia.device.activity.bw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BWMainActivity_ViewBinding implements Unbinder {
    public BWMainActivity target;

    @UiThread
    public BWMainActivity_ViewBinding(BWMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BWMainActivity_ViewBinding(BWMainActivity target, View source) {
        this.target = target;
        target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BWMainActivity target = this.target;
        // unbind may run only once, and a second call throws. The target is dropped before the
        // fields are nulled, so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vB = null;
        target.tvTips = null;
        target.multiStateView = null;
    }
}
