/*
 * Binds L_LMSetActivity's tab bar and two RecyclerViews from its inflated layout to the activity's
 * fields, and clears them again on unbind. Each lookup throws an exception naming the field when
 * the id is absent or holds another view type, so the layout must contain all three views.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_LMSetActivity_ViewBinding implements Unbinder {
    public L_LMSetActivity target;

    @UiThread
    public L_LMSetActivity_ViewBinding(L_LMSetActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public L_LMSetActivity_ViewBinding(L_LMSetActivity target, View source) {
        this.target = target;

        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        L_LMSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
    }
}
