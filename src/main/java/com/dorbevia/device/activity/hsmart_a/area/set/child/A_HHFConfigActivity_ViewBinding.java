/*
 * Fills the activity's view fields from a view tree and clears them on unbind. The fields are two
 * title bars, three lists and one text view. Construction must happen after the layout is
 * inflated, because every lookup is required and fails when an id is absent or has another type.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_HHFConfigActivity_ViewBinding implements Unbinder {
    public A_HHFConfigActivity target;

    @UiThread
    public A_HHFConfigActivity_ViewBinding(A_HHFConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_HHFConfigActivity_ViewBinding(A_HHFConfigActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view cannot be cast. A layout lacking any of these six ids therefore fails here, before
        // the later fields are set.
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
        target.tv_lm = Utils.findRequiredViewAsType(source, R.id.tv_lm, "field 'tv_lm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_HHFConfigActivity target = this.target;
        // A second unbind throws, because the first call set target to null. This keeps the fields
        // from being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
        target.tableBar2 = null;
        target.recyclerView2 = null;
        target.recyclerView3 = null;
        target.tv_lm = null;
    }
}
