/*
 * Connects HKDetailActivity's vB and tvTips fields to views found by id under the given root, or
 * the window's decor view by default, and throws if either id is missing. unbind nulls both
 * fields, and calling it again after the bindings are cleared throws.
 */
package com.dorbevia.device.activity.hk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class HKDetailActivity_ViewBinding implements Unbinder {
    private HKDetailActivity target;

    @UiThread
    public HKDetailActivity_ViewBinding(HKDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HKDetailActivity_ViewBinding(HKDetailActivity target, View source) {
        this.target = target;

        target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HKDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        //把viewbind清空先

        target.vB = null;
        target.tvTips = null;
    }
}
