/*
 * Binds ZyggMainActivity's six @BindView fields to views looked up by id under a root view, and
 * sets those fields back to null on unbind. The one-argument constructor uses the activity's
 * window decor view as the root. Each lookup is required, so a layout missing any of these ids
 * fails while binding. unbind works once per binding.
 */
package com.dorbevia.device.activity.zygg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.drag.MyDragView;
import com.dorbevia.device.R;

public class ZyggMainActivity_ViewBinding implements Unbinder {
    public ZyggMainActivity target;

    @UiThread
    public ZyggMainActivity_ViewBinding(ZyggMainActivity target) {
        // Searches the whole window, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZyggMainActivity_ViewBinding(ZyggMainActivity target, View source) {
        this.target = target;

        // vB is typed as a plain View, so no type check is needed, unlike the other five fields.
        target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.linDrag = Utils.findRequiredViewAsType(source, R.id.lin_drag, "field 'linDrag'", LinearLayout.class);
        target.myDragView = Utils.findRequiredViewAsType(source, R.id.myDragView, "field 'myDragView'", MyDragView.class);
        target.tvXfTips = Utils.findRequiredViewAsType(source, R.id.tv_xf_tips, "field 'tvXfTips'", TextView.class);
        target.ivTp = Utils.findRequiredViewAsType(source, R.id.iv_tp, "field 'ivTp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyggMainActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vB = null;
        target.tvTips = null;
        target.linDrag = null;
        target.myDragView = null;
        target.tvXfTips = null;
        target.ivTp = null;
    }
}
