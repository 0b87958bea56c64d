/*
 * Binds L_MwHSetActivity's tab bar and RecyclerView to its fields and clears them on unbind;
 * ButterKnife.bind(this) in the activity's onCreate reaches the two-argument constructor with the
 * window's decor view.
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

public class L_MwHSetActivity_ViewBinding implements Unbinder {
    public L_MwHSetActivity target;

    @UiThread
    public L_MwHSetActivity_ViewBinding(L_MwHSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public L_MwHSetActivity_ViewBinding(L_MwHSetActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at once, with the field named in the
        // message.
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        L_MwHSetActivity target = this.target;
        // unbind works once: a second call throws, and after the first call both of the activity's
        // bound fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
    }
}
