/*
 * Connects the two views of Web3DFragment's layout to its public fields by resource ID and clears
 * them again on unbind. findRequiredViewAsType throws when a view is missing or has the wrong
 * type.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class Web3DFragment_ViewBinding implements Unbinder {
    public Web3DFragment target;

    @UiThread
    public Web3DFragment_ViewBinding(Web3DFragment target, View source) {
        this.target = target;

        target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Web3DFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5Webview = null;
        target.multiStateView = null;
    }
}
