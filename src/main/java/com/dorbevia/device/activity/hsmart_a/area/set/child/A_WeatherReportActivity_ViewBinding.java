/*
 * Binds the tableBar and recyclerView fields of A_WeatherReportActivity from its layout, and
 * construction fails if either id is missing or has another type. There are no click listeners, so
 * unbind only nulls the two fields and the target, and a second unbind call throws.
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

public class A_WeatherReportActivity_ViewBinding implements Unbinder {
    public A_WeatherReportActivity target;

    @UiThread
    public A_WeatherReportActivity_ViewBinding(A_WeatherReportActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_WeatherReportActivity_ViewBinding(A_WeatherReportActivity target, View source) {
        this.target = target;

        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_WeatherReportActivity target = this.target;
        // The target is cleared before the fields are, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
    }
}
