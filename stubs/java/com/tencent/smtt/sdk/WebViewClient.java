// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient (no registry serves the X5 SDK):
// page callbacks of a com.tencent.smtt.sdk.WebView. The WebView's adapter calls them from the
// android.webkit.WebViewClient callbacks of the android.webkit.WebView inside it. The defaults are
// android.webkit.WebViewClient's: load in place, and stop on a certificate error.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    /** Returns true when the client handled the url and the WebView should not load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
