// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebView (no registry serves the X5 SDK). As in
// X5, the WebView is a FrameLayout that holds the view doing the work (getView()); here that is
// the system android.webkit.WebView, and every call is handed on to it. The X5 clients are
// reached through adapters: the android.webkit.WebView calls an android.webkit.WebViewClient /
// WebChromeClient that call the X5 client with this WebView. Only the members the project calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Only URL override, page start, page finish and certificate errors reach the X5 WebViewClient
 * here, and only progress and file requests reach the WebChromeClient; other events, such as load
 * errors or received titles, get the system clients' default handling, whereas X5 passes them to
 * its own clients. The SslError handed to onReceivedSslError is empty, and so is the
 * FileChooserParams handed to onShowFileChooser. X5's versions carry the certificate problem and
 * the accepted file types.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        super.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** The view that shows the page: the android.webkit.WebView inside. */
    public View getView() {
        return webView;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(webView.getSettings());
        }
        return settings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    public String getOriginalUrl() {
        return webView.getOriginalUrl();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    public void clearFormData() {
        webView.clearFormData();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        webView.clearView();
    }

    /** As in X5, this clears the page view's children; the page view itself stays. */
    @Override
    public void removeAllViews() {
        webView.removeAllViews();
    }

    public void destroy() {
        webView.destroy();
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            // The system's request-based overload calls this one.
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view,
                                           final android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                    @Override
                    public void proceed() {
                        handler.proceed();
                    }

                    @Override
                    public void cancel() {
                        handler.cancel();
                    }
                }, new SslError() {
                });
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            webView.setWebChromeClient(null);
            return;
        }
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view,
                                             final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] uris) {
                        filePathCallback.onReceiveValue(uris);
                    }
                };
                if (client.onShowFileChooser(WebView.this, callback, new WebChromeClient.FileChooserParams() {
                })) {
                    return true;
                }
                String[] types = fileChooserParams.getAcceptTypes();
                String acceptType = types == null ? "" : TextUtils.join(",", types);
                String capture = fileChooserParams.isCaptureEnabled() ? "camera" : "";
                client.openFileChooser(new ValueCallback<Uri>() {
                    @Override
                    public void onReceiveValue(Uri uri) {
                        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                    }
                }, acceptType, capture);
                return true;
            }
        });
    }
}
