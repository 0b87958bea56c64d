/*
 * Binds and releases the one view reference of C_BaseAddDvActivity. The constructor finds the
 * RecyclerView with id recyclerView under a root view and stores it on the activity. unbind drops
 * both the activity reference and that field.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class C_BaseAddDvActivity_ViewBinding implements Unbinder {
    public C_BaseAddDvActivity activity;

    @UiThread
    public C_BaseAddDvActivity_ViewBinding(C_BaseAddDvActivity activity) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public C_BaseAddDvActivity_ViewBinding(C_BaseAddDvActivity activity, View source) {
        this.activity = activity;
        // A required lookup, so a missing view or one of another type fails here instead of
        // leaving a null field.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        C_BaseAddDvActivity target = this.activity;
        // A second unbind throws, because the first call already cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.recyclerView = null;
    }
}
