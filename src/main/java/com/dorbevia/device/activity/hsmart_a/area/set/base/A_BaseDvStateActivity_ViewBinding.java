/*
 * Binds the state screen's tab bar, two lists, a row container and two text views from a root view
 * into the activity's fields, and unbind nulls them again. Each lookup throws if its id is missing
 * or holds another view type, so the layout must contain all six ids. The one-argument constructor
 * searches the window's decor view, which holds these views only once the content is set.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_BaseDvStateActivity_ViewBinding implements Unbinder {
    public A_BaseDvStateActivity target;

    @UiThread
    public A_BaseDvStateActivity_ViewBinding(A_BaseDvStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_BaseDvStateActivity_ViewBinding(A_BaseDvStateActivity target, View source) {
        this.target = target;

        target.tableBar =
                Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 =
                Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.lin_parent =
                Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
        target.tv2 =
                Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv_sd =
                Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_BaseDvStateActivity target = this.target;
        // A second unbind throws because target is already null. After the first unbind, the
        // activity's bound fields read as null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.lin_parent = null;
        target.tv2 = null;
        target.tv_sd = null;
    }
}
