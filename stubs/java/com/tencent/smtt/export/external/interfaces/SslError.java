// Stand-in for Tencent X5's com.tencent.smtt.export.external.interfaces.SslError (no registry
// serves the X5 SDK): the certificate error handed to WebViewClient.onReceivedSslError. The
// project's clients only pass it along; the stand-in's WebView wraps android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
