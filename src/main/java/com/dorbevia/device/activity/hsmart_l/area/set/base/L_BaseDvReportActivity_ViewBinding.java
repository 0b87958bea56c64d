/*
 * Looks up five views of an L_BaseDvReportActivity by id inside a root view and stores them in the
 * activity's public fields, then clears those fields again in unbind. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content view must already be set.
 * Every lookup goes through Utils.findRequiredViewAsType, which fails when an id is absent or the
 * view has another type.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * 逻辑：
 * 控件绑定代码
 * 作用：
 * 主要是为了方便引用xml布局中的控件
 */
public class L_BaseDvReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null once unbind has run, and that is how a repeated
     * unbind is detected.
     */
    public L_BaseDvReportActivity target;

    @UiThread
    public L_BaseDvReportActivity_ViewBinding(L_BaseDvReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public L_BaseDvReportActivity_ViewBinding(L_BaseDvReportActivity target, View source) {
        this.target = target;

        target.recyclerViewKC = Utils.findRequiredViewAsType(source, R.id.recyclerViewKC, "field 'recyclerViewKC'", RecyclerView.class);
        target.linKc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerViewSB = Utils.findRequiredViewAsType(source, R.id.recyclerViewSB, "field 'recyclerViewSB'", RecyclerView.class);
        target.linSb = Utils.findRequiredViewAsType(source, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        L_BaseDvReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are reset, so a second unbind call throws
        // instead of resetting them twice.
        this.target = null;

        target.recyclerViewKC = null;
        target.linKc = null;
        target.tableBar = null;
        target.recyclerViewSB = null;
        target.linSb = null;
    }
}
