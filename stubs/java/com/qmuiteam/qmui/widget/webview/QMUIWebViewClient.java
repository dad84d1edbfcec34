/*
 * A small stand-in for the QMUI library's web view client (com.qmuiteam:qmui is not served),
 * written from its callers: they subclass it for the page-started and page-finished callbacks.
 * Its two flags (dispatch safe-area insets to the page, let the page fill the view) concern
 * QMUI's own page set-up, which this stand-in leaves out; pages load as with WebViewClient.
 */
package com.qmuiteam.qmui.widget.webview;

import android.webkit.WebViewClient;

public class QMUIWebViewClient extends WebViewClient {
    public QMUIWebViewClient(boolean needDispatchSafeAreaInset, boolean fullscreen) {
    }
}
