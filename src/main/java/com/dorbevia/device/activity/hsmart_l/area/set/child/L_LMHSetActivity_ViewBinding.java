/*
 * Looks up the two views that L_LMHSetActivity declares with BindView and stores them in its
 * fields; unbind nulls them again and throws if called a second time. It registers no listeners,
 * so unbind has nothing else to release. The one-argument constructor searches the window's decor
 * view, which needs the content view already set.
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

public class L_LMHSetActivity_ViewBinding implements Unbinder {
    public L_LMHSetActivity target;

    @UiThread
    public L_LMHSetActivity_ViewBinding(L_LMHSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public L_LMHSetActivity_ViewBinding(L_LMHSetActivity target, View source) {
        // Kept so unbind can reach the activity; it is null afterwards, which marks the binding as
        // cleared.
        this.target = target;

        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        L_LMHSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
    }
}
