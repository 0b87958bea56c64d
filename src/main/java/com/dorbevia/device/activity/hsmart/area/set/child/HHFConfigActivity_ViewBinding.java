/*
 * Binds six HHFConfigActivity fields (two TableBars, three RecyclerViews and a TextView) to the
 * views with matching ids under a root view, and nulls each of them in unbind. Each lookup throws
 * if its id is missing or the view found has another type, so the activity's content must contain
 * all six.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class HHFConfigActivity_ViewBinding implements Unbinder {
    private HHFConfigActivity target;

    @UiThread
    public HHFConfigActivity_ViewBinding(HHFConfigActivity target) {
        // With no root given, the lookups search the window's decor view, which holds the content
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HHFConfigActivity_ViewBinding(HHFConfigActivity target, View source) {
        this.target = target;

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
        HHFConfigActivity target = this.target;
        // A second unbind finds the target already cleared and throws rather than nulling fields
        // of an activity it no longer holds.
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
