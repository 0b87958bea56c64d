/*
 * Looks up the activity's bars, state view, recycler views, layouts, checkbox, title, close images
 * and confirm button by id under a root view, and assigns them to the activity's fields. Six of
 * these views get click handlers, and each handler forwards to the activity's onViewClicked. If a
 * lookup finds no view, or a view of the wrong type, construction fails. unbind later clears every
 * field and detaches those six listeners, and it may run only once per binding.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class L_BaseAllManualActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this lets a second unbind call be detected.
     */
    public L_BaseAllManualActivity target;

    /**
     * These hold the six views that got click listeners, so unbind can detach them. Views that are
     * only stored in fields need no tracking here.
     */
    public View linPopView;
    public View tvTitleView;
    public View ivCloseView;
    public View linPushView;
    public View ivClose2View;
    public View btnSureView;

    @UiThread
    public L_BaseAllManualActivity_ViewBinding(L_BaseAllManualActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public L_BaseAllManualActivity_ViewBinding(final L_BaseAllManualActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up raw, cast into the activity's field, and
        // kept for unbind.
        View view;
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.tableBar_a = Utils.findRequiredViewAsType(source, R.id.tableBar_a, "field 'tableBar_a'", TableBar.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tableBarT = Utils.findRequiredViewAsType(source, R.id.tableBarT, "field 'tableBarT'", TableBar.class);
        target.recyclerViewT = Utils.findRequiredViewAsType(source, R.id.recyclerViewT, "field 'recyclerViewT'", RecyclerView.class);
        // The description string appears only in the error that is raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop' and method 'onViewClicked'");
        target.linPop = Utils.castView(view, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
        linPopView = view;
        // All six handlers call the same onViewClicked, which has to tell the views apart by the
        // view it receives. The debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; no click handler is attached.
        target.linPopC = Utils.findRequiredViewAsType(source, R.id.lin_popC, "field 'linPopC'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewB = Utils.findRequiredViewAsType(source, R.id.recyclerViewB, "field 'recyclerViewB'", RecyclerView.class);
        target.linPushB = Utils.findRequiredViewAsType(source, R.id.lin_pushB, "field 'linPushB'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_push, "field 'linPush' and method 'onViewClicked'");
        target.linPush = Utils.castView(view, R.id.lin_push, "field 'linPush'", LinearLayout.class);
        linPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox is bound as a field only; no listener is set here.
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_close2, "field 'ivClose2' and method 'onViewClicked'");
        target.ivClose2 = Utils.castView(view, R.id.iv_close2, "field 'ivClose2'", ImageView.class);
        ivClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this method so the fields and listeners are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        L_BaseAllManualActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeat call stops at the guard above.
        this.target = null;

        // Drops the activity's references to its views.
        target.tableBar = null;
        target.tableBar_a = null;
        target.multiStateView = null;
        target.recyclerView = null;
        target.tableBarT = null;
        target.recyclerViewT = null;
        target.linPop = null;
        target.linPopC = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.recyclerViewB = null;
        target.linPushB = null;
        target.linPush = null;
        target.cbAll = null;
        target.ivClose2 = null;
        target.btnSure = null;

        // Detaching each listener removes the views' links to the handlers, which hold the
        // activity.
        linPopView.setOnClickListener(null);
        linPopView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        linPushView.setOnClickListener(null);
        linPushView = null;
        ivClose2View.setOnClickListener(null);
        ivClose2View = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
