// Stand-in for Tencent X5's com.tencent.smtt.sdk.ValueCallback (no registry serves the X5 SDK):
// a result callback. It is an android.webkit.ValueCallback, so the stand-in's WebView hands it to
// android.webkit.WebView as it is.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
