/*
 * Binds the settings screen's two tab bars and three lists. The constructor looks each id up under
 * the root view and assigns it to the activity's field, and unbind sets those fields and its own
 * target to null. Each lookup throws if the id is missing or holds another view type, so the
 * layout must keep all five ids. The one-argument form searches the window's decor view.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_BaseDvSetActivity_ViewBinding implements Unbinder {
    public A_BaseDvSetActivity target;

    @UiThread
    public A_BaseDvSetActivity_ViewBinding(A_BaseDvSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_BaseDvSetActivity_ViewBinding(A_BaseDvSetActivity target, View source) {
        this.target = target;

        target.tableBar =
                Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.tableBar2 =
                Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 =
                Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerView3 =
                Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_BaseDvSetActivity target = this.target;
        // Calling unbind twice throws, because the first call already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.tableBar2 = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.recyclerView3 = null;
    }
}
