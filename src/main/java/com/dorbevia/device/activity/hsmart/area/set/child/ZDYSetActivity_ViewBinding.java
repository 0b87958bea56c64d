/*
 * Binds the two views of ZDYSetActivity from its layout and clears them again. The one-argument
 * constructor looks the views up under the activity's window decor view. The two-argument one
 * fills the activity's tableBar and recyclerView fields and fails if either id is absent or of the
 * wrong type. unbind may run only once per binding.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class ZDYSetActivity_ViewBinding implements Unbinder {
    public ZDYSetActivity activity;

    @UiThread
    public ZDYSetActivity_ViewBinding(ZDYSetActivity zDYSetActivity) {
        this(zDYSetActivity, zDYSetActivity.getWindow().getDecorView());
    }

    @UiThread
    public ZDYSetActivity_ViewBinding(ZDYSetActivity zDYSetActivity, View view) {
        this.activity = zDYSetActivity;
        zDYSetActivity.tableBar = Utils.findRequiredViewAsType(view, R.id.tableBar, "field 'tableBar'", TableBar.class);
        zDYSetActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ZDYSetActivity zDYSetActivity = this.activity;
        if (zDYSetActivity != null) {
            this.activity = null;
            zDYSetActivity.tableBar = null;
            zDYSetActivity.recyclerView = null;
            return;
        }
        // A second unbind finds activity already null and ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
