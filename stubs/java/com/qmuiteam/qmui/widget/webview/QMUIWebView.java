/*
 * A small stand-in for the QMUI library's web view (com.qmuiteam:qmui is not served), written
 * from its callers: they use it as a plain android.webkit.WebView.
 */
package com.qmuiteam.qmui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class QMUIWebView extends WebView {
    public QMUIWebView(Context context) {
        super(context);
    }

    public QMUIWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
