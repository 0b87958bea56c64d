/*
 * Binds an A_ManualFragment to its inflated layout. The constructor looks up three views by id and
 * stores them in the fragment's recyclerView, multiStateView and tableBar fields, and unbind()
 * clears those fields again. Construction must come first, and unbind() may run only once.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class A_ManualFragment_ViewBinding implements Unbinder {
    public A_ManualFragment target;

    @UiThread
    public A_ManualFragment_ViewBinding(A_ManualFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type, so the layout must contain all three views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_ManualFragment target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.multiStateView = null;
        target.tableBar = null;
    }
}
