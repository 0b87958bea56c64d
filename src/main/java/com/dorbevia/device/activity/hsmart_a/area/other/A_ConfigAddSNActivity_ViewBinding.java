/*
 * Connects A_ConfigAddSNActivity's fields to views found under a root view: a recycler view, a
 * title bar, an add image and a multi-state view. Clicks on the add image reach the activity's
 * onViewClicked() through a debouncing listener. unbind() clears those fields and removes the
 * listener, and it fails if it is called twice. Each lookup goes through ButterKnife's
 * required-view helpers, which throw when the id is absent from the layout.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_ConfigAddSNActivity_ViewBinding implements Unbinder {
    private A_ConfigAddSNActivity target;

    private View viewIvAdd;

    @UiThread
    public A_ConfigAddSNActivity_ViewBinding(A_ConfigAddSNActivity target) {
        // With no root view given, the search runs over the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_ConfigAddSNActivity_ViewBinding(final A_ConfigAddSNActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        // The view is kept here so that unbind() can still detach its listener after the
        // activity's iv_add field has been cleared.
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_ConfigAddSNActivity target = this.target;
        // A second unbind() would find target already null, so it is reported as an error instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tableBar = null;
        target.iv_add = null;
        target.multiStateView = null;

        // The saved reference is used because target.iv_add was nulled just above.
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
    }
}
