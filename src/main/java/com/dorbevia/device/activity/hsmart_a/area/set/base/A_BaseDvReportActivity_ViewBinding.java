/*
 * Binds the report screen's views. The constructor looks up five views under a root view and
 * stores them in the activity's fields, and unbind clears those fields again. The one-argument
 * form searches the window's decor view, so the activity's content must already be set. Each
 * lookup throws if its id is absent or holds another view type, so a layout that drops one of
 * these ids fails as soon as binding runs.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_BaseDvReportActivity_ViewBinding implements Unbinder {
    public A_BaseDvReportActivity target;

    @UiThread
    public A_BaseDvReportActivity_ViewBinding(A_BaseDvReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_BaseDvReportActivity_ViewBinding(A_BaseDvReportActivity target, View source) {
        this.target = target;

        target.recyclerViewKC = 
                Utils.findRequiredViewAsType(source, R.id.recyclerViewKC, "field 'recyclerViewKC'", RecyclerView.class);
        target.linKc = 
                Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
        target.tableBar = 
                Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerViewSB = 
                Utils.findRequiredViewAsType(source, R.id.recyclerViewSB, "field 'recyclerViewSB'", RecyclerView.class);
        target.linSb = 
                Utils.findRequiredViewAsType(source, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_BaseDvReportActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewKC = null;
        target.linKc = null;
        target.tableBar = null;
        target.recyclerViewSB = null;
        target.linSb = null;
    }
}
