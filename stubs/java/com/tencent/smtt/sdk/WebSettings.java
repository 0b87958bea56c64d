// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebSettings (no registry serves the X5 SDK): the
// settings of a com.tencent.smtt.sdk.WebView, handed on to the android.webkit.WebSettings of the
// android.webkit.WebView inside it. Only the members the project calls.
package com.tencent.smtt.sdk;

public class WebSettings {

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }
}
