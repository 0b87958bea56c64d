/*
 * Connects views in a layout to the view fields of DSDeviceStateActivity and later releases them.
 * The constructor looks up each id under a root view and stores the typed view in the matching
 * activity field. unbind() sets those same fields back to null, and it may run only once. Only
 * fields are set here; no listeners are attached.
 */
package com.dorbevia.device.activity.dsmart;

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

public class DSDeviceStateActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind() clears it, which
     * is how a second unbind() is detected.
     */
    public DSDeviceStateActivity target;

    @UiThread
    public DSDeviceStateActivity_ViewBinding(DSDeviceStateActivity target) {
        // With no root given, lookups start at the window's decor view, so the layout must already
        // be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DSDeviceStateActivity_ViewBinding(DSDeviceStateActivity target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it to the given class. A missing id or an
        // incompatible view type raises an exception whose message quotes the field description,
        // so every id below must exist in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
        target.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
        target.ivB1 = Utils.findRequiredViewAsType(source, R.id.ivB1, "field 'ivB1'", ImageView.class);
        target.ivB2 = Utils.findRequiredViewAsType(source, R.id.ivB2, "field 'ivB2'", ImageView.class);
        target.ivB3 = Utils.findRequiredViewAsType(source, R.id.ivB3, "field 'ivB3'", ImageView.class);
        target.ivB4 = Utils.findRequiredViewAsType(source, R.id.ivB4, "field 'ivB4'", ImageView.class);
        target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
        target.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);
        target.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
        target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
        target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
        target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
        target.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
        target.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);
        target.ivC1 = Utils.findRequiredViewAsType(source, R.id.ivC1, "field 'ivC1'", ImageView.class);
        target.ivC2 = Utils.findRequiredViewAsType(source, R.id.ivC2, "field 'ivC2'", ImageView.class);
        target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tvC1, "field 'tvC1'", TextView.class);
        target.tvC2 = Utils.findRequiredViewAsType(source, R.id.tvC2, "field 'tvC2'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        // tvB2_ and tvB7_ are ids and fields of their own, bound apart from tvB2 and tvB7.
        target.tvB2_ = Utils.findRequiredViewAsType(source, R.id.tvB2_, "field 'tvB2_'", TextView.class);
        target.tvB7_ = Utils.findRequiredViewAsType(source, R.id.tvB7_, "field 'tvB7_'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DSDeviceStateActivity target = this.target;
        // The first unbind leaves target null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the activity before the fields are cleared; the local
        // copy is still used below.
        this.target = null;

        // After this the activity's view fields are null, so any code that runs after unbind must
        // not use them.
        target.recyclerView = null;
        target.tvB1 = null;
        target.tvB10 = null;
        target.ivB1 = null;
        target.ivB2 = null;
        target.ivB3 = null;
        target.ivB4 = null;
        target.tvB2 = null;
        target.tvB9 = null;
        target.tvB8 = null;
        target.tvB4 = null;
        target.tvB5 = null;
        target.tvB3 = null;
        target.tvB6 = null;
        target.tvB7 = null;
        target.ivC1 = null;
        target.ivC2 = null;
        target.tvC1 = null;
        target.tvC2 = null;
        target.recyclerView2 = null;
        target.multiStateView = null;
        target.tvB2_ = null;
        target.tvB7_ = null;
    }
}
