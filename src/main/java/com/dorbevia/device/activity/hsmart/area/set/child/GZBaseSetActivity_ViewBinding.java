/*
 * Binds GZBaseSetActivity's tableBar and recyclerView fields to the views with matching ids under
 * a root view, and nulls them again in unbind. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content must already be set when it runs.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class GZBaseSetActivity_ViewBinding implements Unbinder {
    private GZBaseSetActivity target;

    @UiThread
    public GZBaseSetActivity_ViewBinding(GZBaseSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GZBaseSetActivity_ViewBinding(GZBaseSetActivity target, View source) {
        this.target = target;

        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GZBaseSetActivity target = this.target;
        // unbind works only once: the target is cleared first, so a second call throws instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
    }
}
