// Stand-in for Tencent X5's com.tencent.smtt.export.external.interfaces.SslErrorHandler (no
// registry serves the X5 SDK): the answer a WebViewClient gives to a certificate error. The
// stand-in's WebView hands it on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    /** Goes on loading despite the error. */
    void proceed();

    /** Stops the load. */
    void cancel();
}
