/*
 * Binds the report activity's two lists, their two container layouts and two title bars from a
 * view tree, then nulls them on unbind. ButterKnife.bind in the activity's onCreate uses this
 * class, filling the fields that onCreateView and the adapters later read.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_HHFDvReportActivity_ViewBinding implements Unbinder {
    public A_HHFDvReportActivity target;

    @UiThread
    public A_HHFDvReportActivity_ViewBinding(A_HHFDvReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_HHFDvReportActivity_ViewBinding(A_HHFDvReportActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws, naming the
        // field in the message, before any later field is set.
        target.recyclerViewKC = Utils.findRequiredViewAsType(source, R.id.recyclerViewKC, "field 'recyclerViewKC'", RecyclerView.class);
        target.linKc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
        target.recyclerViewSB = Utils.findRequiredViewAsType(source, R.id.recyclerViewSB, "field 'recyclerViewSB'", RecyclerView.class);
        target.linSb = Utils.findRequiredViewAsType(source, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_HHFDvReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above and throws
        // instead of running again.
        this.target = null;

        target.recyclerViewKC = null;
        target.linKc = null;
        target.tableBar = null;
        target.tableBar2 = null;
        target.recyclerViewSB = null;
        target.linSb = null;
    }
}
