// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (no registry serves the X5 SDK):
// browser-side callbacks of a com.tencent.smtt.sdk.WebView (progress, file chooser). The
// WebView's adapter calls them from the android.webkit.WebChromeClient callbacks of the
// android.webkit.WebView inside it. As in X5, a file request that onShowFileChooser leaves
// (returns false) goes on to openFileChooser with a single-Uri callback.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** Returns true when the client took the request; false sends it to openFileChooser. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** The page asks for one file; the default picks none. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /** What the page asked for in a file request. */
    public abstract static class FileChooserParams {
    }
}
