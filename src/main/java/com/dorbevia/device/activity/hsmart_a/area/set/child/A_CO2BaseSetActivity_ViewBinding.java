/*
 * Connects the activity's tableBar and recyclerView fields to views found by id under a root view,
 * the window's decor view by default, and clears them again on unbind.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_CO2BaseSetActivity_ViewBinding implements Unbinder {
    public A_CO2BaseSetActivity target;

    @UiThread
    public A_CO2BaseSetActivity_ViewBinding(A_CO2BaseSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_CO2BaseSetActivity_ViewBinding(A_CO2BaseSetActivity target, View source) {
        this.target = target;

        // ButterKnife throws here if either id is missing from the layout or the view has a
        // different type.
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_CO2BaseSetActivity target = this.target;
        // Unbinding works once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
    }
}
