/*
 * Base web activity that forwards the page-loading callbacks of the WebView given to setupWebView
 * into three abstract hooks and lets page JavaScript read token. setupWebView registers
 * tokenBridge under the name "AndroidInterface", installs webViewClient and keeps the view in
 * webView2. The layout id comes from getPageLayoutId.
 */
package com.base.ui.activity;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import com.base.ui.activity.base.BaseWebActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class BaseAppWebActivity extends BaseWebActivity {

    public abstract int getPageLayoutId();

    @Override
    public int getLayoutId() {
        return getPageLayoutId();
    }

    public WebView webView2;

    public abstract void onPageLoaded(WebView webView, String url);

    public abstract void onPageBegin(WebView webView, String url, Bitmap favicon);

    public abstract void shouldOpenUrl(WebView webView, String url);

    /**
     * Empty until a subclass assigns it, and the bridge reads the current value on each call.
     */
    public String token = "";

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            shouldOpenUrl(view, url);
            // Returning false lets the WebView load the URL itself, and shouldOpenUrl is only told
            // about it.
            return false;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Each hook runs after the superclass callback, so subclasses see the page after the
            // default handling.
            onPageBegin(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            onPageLoaded(webView, s);
        }
    };

    @Override
    public void setupWebView(WebView webView) {

        // Page scripts call AndroidInterface.appGetToken(), and only methods marked
        // @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(tokenBridge, "AndroidInterface");
        webView.setWebViewClient(webViewClient);
        webView2 = webView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface TokenBridge {
        String appGetToken();
    }

    public TokenBridge tokenBridge = new TokenBridge() {
        @Override
        @JavascriptInterface
        public String appGetToken() {
            return token;
        }
    };

}
