/*
 * Is exposed to page JavaScript as _nativeWindow. exec forwards straight to ChaosBridge.jsExec;
 * init finds the JsChaosEngine through the bridge's manager and queue and injects chaos.js.
 */
package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

public class ScriptBridge {
  public final ChaosBridge bridge;

  public ScriptBridge(ChaosBridge bridge) {
    this.bridge = bridge;
  }

  @JavascriptInterface
  public String exec(final String service, final String action, final String callbackId,
      final String param) {
    return bridge.jsExec(service, action, callbackId, param);
  }

  @JavascriptInterface
  public String init() {
    // The cast relies on the queue's engine being the JsChaosEngine that created it in init.
    JsChaosEngine jsEngine = (JsChaosEngine) bridge.getManager().getQueue().getEngine();
    jsEngine.injectChaosScript();
    return "";
  }
}
