/*
 * Connects WebMap's two view fields to its layout: the constructor finds x5_webview and
 * multiStateView in the source view and assigns them, throwing if either is missing or of another
 * type, and unbind sets both fields back to null.
 */
package com.dorbevia.device.fragment.base.webmap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class WebMap_ViewBinding implements Unbinder {
    public WebMap target;

    @UiThread
    public WebMap_ViewBinding(WebMap target, View source) {
        this.target = target;

        target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebMap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call fail the check above
        // instead of running again.
        this.target = null;

        target.x5Webview = null;
        target.multiStateView = null;
    }
}
