/*
 * Looks up each view an NSDeviceStateActivity needs by resource id under a root view and stores it
 * in the matching activity field, then clears those fields again on unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one, so the activity's layout
 * must already be set. unbind nulls the same sixteen fields that the constructor fills.
 */
package com.dorbevia.device.activity.nsmart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * Holds the activity only until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class NSDeviceStateActivity_ViewBinding implements Unbinder {
    public NSDeviceStateActivity target;

    @UiThread
    public NSDeviceStateActivity_ViewBinding(NSDeviceStateActivity target) {
        // Uses the whole window as the search root, so an id anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NSDeviceStateActivity_ViewBinding(NSDeviceStateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text only names the field in that error message, which is why some calls can
        // pass an empty one.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivC1 = Utils.findRequiredViewAsType(source, R.id.ivC1, "field 'ivC1'", ImageView.class);
        target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tvC1, "field 'tvC1'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
        target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "", TextView.class);
        target.ivIn1 = Utils.findRequiredViewAsType(source, R.id.iv_in1, "", ImageView.class);
        target.tvIn1 = Utils.findRequiredViewAsType(source, R.id.tv_in1, "", TextView.class);
        target.ivIn2 = Utils.findRequiredViewAsType(source, R.id.iv_in2, "", ImageView.class);
        target.tvIn2 = Utils.findRequiredViewAsType(source, R.id.tv_in2, "", TextView.class);
        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
        target.tvPh2 = Utils.findRequiredViewAsType(source, R.id.tv_ph2, "", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tv_SChanel = Utils.findRequiredViewAsType(source, R.id.tv_SChanel, "field 'tv_SChanel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NSDeviceStateActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views once the binding is
        // cleared.
        target.recyclerView = null;
        target.ivC1 = null;
        target.tvC1 = null;
        target.tvTitle = null;
        target.tvFlow = null;
        target.tvPh = null;
        target.ivIn1 = null;
        target.tvIn1 = null;
        target.ivIn2 = null;
        target.tvIn2 = null;
        target.ivOut = null;
        target.tvOut = null;
        target.tvPh2 = null;
        target.recyclerView2 = null;
        target.multiStateView = null;
        target.tv_SChanel = null;
    }
}
