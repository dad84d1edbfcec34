package com.chaos.engine.js;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The engine's chrome client: passes progress and titles on to the page's own client. */
public class DelegatingWebChromeClient extends WebChromeClient {
    private final WebChromeClient delegate;

    public DelegatingWebChromeClient(JsChaosEngine engine, WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
        }
    }
}
