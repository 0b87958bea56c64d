/*
 * Binds the fragment's RecyclerView field to the view found by id in the given source view. unbind
 * clears both the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dorbevia.device.fragment.bw.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class BWSystemFragment_ViewBinding implements Unbinder {
    public BWSystemFragment target;

    @UiThread
    public BWSystemFragment_ViewBinding(BWSystemFragment target, View source) {
        this.target = target;

        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BWSystemFragment target = this.target;
        // The target is nulled on the first unbind, so this check catches repeated calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
    }
}
