/*
 * Binds HHFDvReportActivity's two RecyclerViews, two TableBars and two LinearLayouts to the views
 * with matching ids, and nulls them in unbind; ButterKnife.bind in the activity's onCreate creates
 * it. Each lookup throws if its id is missing or the view found has another type, so the
 * activity's content must hold all six.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class HHFDvReportActivity_ViewBinding implements Unbinder {
    private HHFDvReportActivity target;

    @UiThread
    public HHFDvReportActivity_ViewBinding(HHFDvReportActivity target) {
        // With no root given, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HHFDvReportActivity_ViewBinding(HHFDvReportActivity target, View source) {
        this.target = target;

        target.recyclerViewKC = Utils.findRequiredViewAsType(source, R.id.recyclerViewKC, "field 'recyclerViewKC'", RecyclerView.class);
        // Field names can differ from ids, e.g. id lin_kc binds to linKc; the quoted text is used
        // only in the error message when a lookup fails.
        target.linKc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
        target.recyclerViewSB = Utils.findRequiredViewAsType(source, R.id.recyclerViewSB, "field 'recyclerViewSB'", RecyclerView.class);
        target.linSb = Utils.findRequiredViewAsType(source, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HHFDvReportActivity target = this.target;
        // unbind is single-use; the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewKC = null;
        target.linKc = null;
        target.tableBar = null;
        target.tableBar2 = null;
        target.recyclerViewSB = null;
        target.linSb = null;
    }
}
