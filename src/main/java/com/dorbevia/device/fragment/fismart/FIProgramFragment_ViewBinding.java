/*
 * Wires a FIProgramFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches a debounced click listener to the add icon
 * that calls the fragment's onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.dorbevia.device.fragment.fismart;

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

public class FIProgramFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public FIProgramFragment target;

    /**
     * Kept apart from target.iv_add so unbind can still detach the listener after the target's
     * fields are nulled.
     */
    public View viewIvAdd;

    @UiThread
    public FIProgramFragment_ViewBinding(final FIProgramFragment target, View source) {
        this.target = target;

        View view;
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        // The description string names both the field and the click method, so a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FIProgramFragment target = this.target;
        // A second call fails here instead of nulling the fields of an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.multiStateView = null;
        target.iv_add = null;

        // Removing the listener drops the anonymous listener's reference to the target fragment.
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
    }
}
