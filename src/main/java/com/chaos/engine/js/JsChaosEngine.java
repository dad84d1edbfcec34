/*
 * Runs a ChaosEngine inside a WebView. init must run first: it takes the WebView from the
 * JSBuilder, enables JavaScript, installs delegating chrome and web clients, builds the
 * NativeToEngineQueue with a NativeBridgeMode, and exposes a ChaosBridge to page script as
 * _nativeWindow. Page script reaches native code through that interface or through "__jsExec__"
 * strings given to handleJsExec. Native events such as network changes go back to the page as
 * NotifyMessages on the queue. injectChaosScript adds chaos.js once per fragment-free URL, as
 * tracked in loadedUrls.
 */
package com.chaos.engine.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.NativeBridgeMode;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.security.util.AdbSettings;

public class JsChaosEngine extends ChaosEngine {

  public JSBuilder jsBuilder;
  public WebView webView;
  public NativeToEngineQueue queue;
  public ChaosBridge chaosBridge = null;
  /**
   * Holds fragment-free URLs that have already received chaos.js. clearLoadedUrls empties it, so
   * the next injection runs again.
   */
  public HashMap<String, Boolean> loadedUrls = new HashMap<String, Boolean>();
  /**
   * Holds the last value from generateRandomId, which is returned to the page on
   * "__jsExec_init__".
   */
  public int randomId;
  /**
   * Holds the time in milliseconds of the last clearCache that got past the throttle. Starting at
   * 0 lets the first call through.
   */
  public long lastCacheClearTime = 0;
  public NetworkMonitor networkMonitor = new NetworkMonitor();

  public Activity getActivity() {
    return jsBuilder.getActivity();
  }

  /**
   * webView is checked here and again on the UI thread, because destroy can set it to null before
   * the posted runnable runs.
   */
  public void injectChaosScript() {

    if (webView == null) {
      return;
    }
    getActivity().runOnUiThread(new Runnable() {

      @Override
      public void run() {
        if (webView == null) {
          return;
        }
        String url = webView.getUrl();
        if (TextUtils.isEmpty(url)) {
          return;
        }
        if (url.contains("#")) {
          url = url.split("#")[0];
        }
        if (!isUrlLoaded(url)) {
          markUrlLoaded(url);
          WebCacheUtils.injectScript(webView, "chaos.js");
        }
      }
    });
  }

  public synchronized void clearLoadedUrls() {
    loadedUrls.clear();
  }

  /**
   * Allows at most one clear per 60 s. For example, last 10000 and now 50000 gives 40000 < 60000,
   * so the call returns. A negative gap (the clock moved back) is not throttled.
   */
  @Override public void clearCache() {
    if (jsBuilder == null) {
      return;
    }
    if (getActivity() == null) {
      return;
    }
    final long now = System.currentTimeMillis();
    long time = now - lastCacheClearTime;
    if (time >= 0 && time < 60 * 1000) {
      return;
    }
    // The timestamp is updated before the activity check below, so a call that then finds no
    // activity still starts a new 60 s window.
    lastCacheClearTime = now;
    if (jsBuilder.getActivity() == null) {
      return;
    }
    jsBuilder.getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        WebCacheUtils.clearWebCache(getActivity());
      }
    });
  }

  @Override public void closePage() {
    if (jsBuilder != null && jsBuilder.getActivity() != null) {
      jsBuilder.getActivity().finish();
    }
  }

  /**
   * Nulling webView makes any pending injection runnable see null and return.
   */
  @Override public void destroy() {
    super.destroy();
    webView = null;
    stopNetworkMonitor();
  }

  /**
   * webView must be assigned before the three setup calls, because each one reads it. The queue is
   * handed to pluginManager before the ChaosBridge is built on that manager. Network monitoring
   * starts only when an activity exists and ACCESS_NETWORK_STATE is granted.
   */
  @Override public void init(ChaosBuilder builder, PluginManager pluginManager) {
    this.jsBuilder = (JSBuilder) builder;
    this.webView = jsBuilder.getWebView();

    enableJavaScript();
    setupChromeClient();
    setupWebViewClient();

    queue = new NativeToEngineQueue(this);
    queue.addBridgeMode(new NativeBridgeMode());
    pluginManager.setNativeToEngineQueue(queue);
    chaosBridge = new ChaosBridge(pluginManager);
    addJsBridge(webView, chaosBridge);

    if (jsBuilder.getActivity() == null) {
      return;
    }

    if (AdbSettings.checkSelfPermission(
        jsBuilder.getActivity(), Manifest.permission.ACCESS_NETWORK_STATE)
        == PackageManager.PERMISSION_GRANTED) {
      startNetworkMonitor(jsBuilder.getActivity());
    }
  }

  public final void setupChromeClient() {
    DelegatingWebChromeClient delegatingChromeClient = new DelegatingWebChromeClient(this,
        jsBuilder.getChrome());
    if (webView != null) {
      webView.setWebChromeClient(delegatingChromeClient);
    }
  }

  public final void startNetworkMonitor(Context context) {
    networkMonitor.init(context, new NetworkListener() {
      // A non-negative code is sent as "online", a negative one as "offline", with the code as
      // text, e.g. -1 gives ("offline","-1").
      @Override public void onNetworkChange(int code) {
        if (code >= 0) {
          NotifyMessage message = new NotifyMessage("online", code + "");
          queue.notifyEngine(message);
        } else {
          NotifyMessage message = new NotifyMessage("offline", code + "");
          queue.notifyEngine(message);
        }
      }
    });
  }

  /**
   * Unregisters with the builder's activity, so it expects init to have set jsBuilder.
   */
  public final void stopNetworkMonitor() {
    if (networkMonitor != null) {
      networkMonitor.unregister(jsBuilder.getActivity());
    }
  }

  public final void setupWebViewClient() {
    DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(this,
        jsBuilder.getClient());
    if (webView != null) {
      webView.setWebViewClient(delegatingWebViewClient);
    }
  }

  public final void enableJavaScript() {
    try {
      if (webView == null) {
        return;
      }
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
    } catch (Exception e) {
    }
  }

  /**
   * Below API 17, page script gets no _nativeWindow object.
   */
  public final void addJsBridge(WebView webView, ChaosBridge bridge) {
    if (Build.VERSION.SDK_INT < 17) {
      Log.i("JSEngine", "Disabled addJavascriptInterface() bridge since Android version is old.");
    } else {
      ScriptBridge scriptBridge = new ScriptBridge(bridge);
      if (webView != null) {
        webView.addJavascriptInterface(scriptBridge, "_nativeWindow");
      }
    }
  }

  /**
   * nextInt(Integer.MAX_VALUE) yields 0 to MAX_VALUE-1, so the id is never negative.
   */
  public int generateRandomId() {
    SecureRandom random = new SecureRandom();
    randomId = random.nextInt(Integer.MAX_VALUE);
    return randomId;
  }

  /**
   * An unknown URL returns false instead of unboxing a null from the map.
   */
  public boolean isUrlLoaded(String url) {
    if (loadedUrls.containsKey(url)) {
      return loadedUrls.get(url);
    }
    return false;
  }

  public synchronized void markUrlLoaded(String url) {
    loadedUrls.put(url, true);
  }

  public void loadPage(String url) {
    try {
      if (webView != null) {
        webView.loadUrl(url);
      }
    } catch (NullPointerException ignored) {
    }
  }

  /**
   * For example, scheme `__jsExec__:["svc","act","cb1"]` calls jsExec("svc","act",newUrl,"cb1"); a
   * null result or malformed JSON gives "". "__jsExec_init__:" connects and returns a fresh id as
   * decimal text. Any other or null scheme returns null.
   */
  public String handleJsExec(String oldUrl, String newUrl, String scheme) {
    if (scheme != null && scheme.length() > 3 && scheme.startsWith("__jsExec__:")) {
      String execInfo = scheme.substring("__jsExec__:".length());
      JSONArray webviewCallInfo;
      try {
        webviewCallInfo = new JSONArray(execInfo);
        String service = webviewCallInfo.getString(0);
        String action = webviewCallInfo.getString(1);
        String callbackId = webviewCallInfo.getString(2);
        String jsData = chaosBridge.jsExec(service, action, newUrl, callbackId);
        if (jsData == null) {
          return "";
        }
        return jsData;
      } catch (JSONException e) {
        e.printStackTrace();
        return "";
      }
    } else if (scheme != null && scheme.startsWith("__jsExec_init__:")) {
      connect();
      return generateRandomId() + "";
    }

    return null;
  }
}
