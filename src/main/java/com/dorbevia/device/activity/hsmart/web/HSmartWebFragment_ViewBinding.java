/*
 * Binds the six views that HSmartWebFragment uses from its inflated layout and clears them on
 * unbind. Each lookup fails if the id is missing or the view has a different type, so the layout
 * must provide x5_webview, multiStateView, lin_parent, tv_title, bar and lin_back. unbind nulls
 * the fields so that the fragment no longer holds its views, and it may run only once per binding.
 */
package com.dorbevia.device.activity.hsmart.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class HSmartWebFragment_ViewBinding implements Unbinder {
    public HSmartWebFragment fragment;

    @UiThread
    public HSmartWebFragment_ViewBinding(HSmartWebFragment hSmartWebFragment, View view) {
        this.fragment = hSmartWebFragment;
        // Each string names the field in the error raised when its view cannot be found.
        hSmartWebFragment.x5Webview = Utils.findRequiredViewAsType(view, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
        hSmartWebFragment.multiStateView = Utils.findRequiredViewAsType(view, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        hSmartWebFragment.lin_parent = Utils.findRequiredViewAsType(view, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
        hSmartWebFragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        hSmartWebFragment.bar = Utils.findRequiredViewAsType(view, R.id.bar, "field 'bar'", LinearLayout.class);
        hSmartWebFragment.lin_back = Utils.findRequiredViewAsType(view, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HSmartWebFragment hSmartWebFragment = this.fragment;
        if (hSmartWebFragment != null) {
            this.fragment = null;
            hSmartWebFragment.x5Webview = null;
            hSmartWebFragment.multiStateView = null;
            hSmartWebFragment.lin_parent = null;
            hSmartWebFragment.tv_title = null;
            hSmartWebFragment.bar = null;
            hSmartWebFragment.lin_back = null;
            return;
        }
        // Reached when unbind is called after the binding was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
