/*
 * Binds four views of the BaseDvConfigActivity layout (two TableBars and two RecyclerViews) to the
 * activity's fields, and later clears them. The one-argument constructor searches from the
 * window's decor view. The two-argument one searches from any given root. ButterKnife's Utils
 * throws if an id is missing or its view has another type. unbind must come after binding and may
 * run only once, since it nulls target and every bound field.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class BaseDvConfigActivity_ViewBinding implements Unbinder {
    public BaseDvConfigActivity target;

    @UiThread
    public BaseDvConfigActivity_ViewBinding(BaseDvConfigActivity target) {
        // The whole window is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDvConfigActivity_ViewBinding(BaseDvConfigActivity target, View source) {
        this.target = target;

        target.tableBar1 = Utils.findRequiredViewAsType(source, R.id.tableBar1, "field 'tableBar1'", TableBar.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDvConfigActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tableBar1 = null;
        target.recyclerView1 = null;
        target.tableBar = null;
        target.recyclerView2 = null;
    }
}
