/*
 * Connects BWDVCalibrationFragment's view fields to its layout: the constructor finds
 * recyclerView1 and multiStateView in the source view and assigns them, throwing if either is
 * missing or of another type, and unbind sets both fields back to null.
 */
package com.dorbevia.device.fragment.bw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BWDVCalibrationFragment_ViewBinding implements Unbinder {
    public BWDVCalibrationFragment target;

    @UiThread
    public BWDVCalibrationFragment_ViewBinding(BWDVCalibrationFragment target, View source) {
        this.target = target;

        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BWDVCalibrationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind fails the check above and
        // throws IllegalStateException.
        this.target = null;

        target.recyclerView1 = null;
        target.multiStateView = null;
    }
}
