/*
 * Binds the fragment's two views with ButterKnife. The constructor looks up the WebView and
 * progress bar in the source view by id and type and assigns them to the fragment's public fields.
 * unbind nulls those fields and drops the target, so each binding can be cleared only once.
 */
package com.dorbevia.device.fragment.fismart.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class WebMixProFragment_ViewBinding implements Unbinder {
    public WebMixProFragment target;

    @UiThread
    public WebMixProFragment_ViewBinding(WebMixProFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a
        // different type.
        target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebMixProFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5Webview = null;
        target.progress = null;
    }
}
