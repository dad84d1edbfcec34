/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): runs a script in the engine's WebView on the UI thread.
 */
package com.chaos.engine.js.bridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.engine.ChaosEngine;

public class NativeBridgeMode {
    public void send(ChaosEngine engine, final String script, final ValueCallback<String> callback) {
        final WebView webView = engine.chaosBuilder instanceof JSBuilder ? ((JSBuilder) engine.chaosBuilder).getWebView() : null;
        if (webView != null) {
            webView.post(() -> webView.evaluateJavascript(script, callback));
        }
    }
}
