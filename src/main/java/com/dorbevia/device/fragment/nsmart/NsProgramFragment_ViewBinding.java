/*
 * Wires the fragment's layout views into its fields and routes taps on iv_add to onViewClicked
 * through a debouncing click listener. unbind clears those fields and the listener, and can run
 * only once per binding.
 */
package com.dorbevia.device.fragment.nsmart;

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

public class NsProgramFragment_ViewBinding implements Unbinder {
    public NsProgramFragment target;

    public View ivAddView;

    @UiThread
    public NsProgramFragment_ViewBinding(final NsProgramFragment target, View source) {
        this.target = target;

        View view;
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        // The view is kept in ivAddView so that unbind can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        ivAddView = view;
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
        NsProgramFragment target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableBar = null;
        target.recyclerView1 = null;
        target.multiStateView = null;
        target.iv_add = null;

        // Removing the listener drops the click path that still points back to the fragment.
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
