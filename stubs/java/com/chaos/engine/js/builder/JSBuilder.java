/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): collects the WebView, activity, clients, plugins and action listener; buider() starts a JsChaosEngine over them.
 */
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.bridge.NativeBridgeMode;
import com.chaos.library.CallbackContext;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;

public class JSBuilder extends ChaosBuilder {
    public interface CustomActionListener {
        String onAction(String action, JSONObject data, CallbackContext ctx);
    }

    private WebView webView;
    private Activity activity;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chrome = new WebChromeClient();
    public CustomActionListener customActionListener;
    private ChaosEngine engine;

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String service, Class<? extends AlexChaosPlugin> type) {
        try {
            AlexChaosPlugin plugin = type.getDeclaredConstructor().newInstance();
            plugin.builder = this;
            pluginManager.register(service, plugin);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.customActionListener = listener;
        return this;
    }

    /** Starts the app's JS engine (com.chaos.engine.js.JsChaosEngine) over this builder. */
    public JSBuilder buider() {
        try {
            engine = (ChaosEngine) Class.forName("com.chaos.engine.js.JsChaosEngine").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        engine.chaosBuilder = this;
        engine.init(this, pluginManager);
        return this;
    }

    /** Sends a custom action with its data to the page; callback gets the page's answer. */
    public void callJsCustomAction(String action, JSONObject data, ValueCallback<String> callback) {
        if (engine != null) {
            new NativeBridgeMode().send(engine, "window.chaos&&chaos.onCustomAction(" + JSONObject.quote(action) + "," + data + ")", callback);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }
}
