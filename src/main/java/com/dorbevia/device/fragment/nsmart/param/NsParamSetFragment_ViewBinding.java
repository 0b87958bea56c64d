/*
 * Connects the fragment's recyclerView field to the view with id recyclerView inside the given
 * root, and clears that field again on unbind.
 */
package com.dorbevia.device.fragment.nsmart.param;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class NsParamSetFragment_ViewBinding implements Unbinder {
    public NsParamSetFragment target;

    @UiThread
    public NsParamSetFragment_ViewBinding(NsParamSetFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NsParamSetFragment target = this.target;
        // Unbinding is one-shot: a second call throws because target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
