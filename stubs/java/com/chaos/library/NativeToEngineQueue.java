/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): carries results and events from native code to the page through its bridge mode.
 */
package com.chaos.library;

import com.chaos.engine.js.bridge.NativeBridgeMode;
import com.chaos.library.engine.ChaosEngine;

import org.json.JSONObject;

public class NativeToEngineQueue {
    private final ChaosEngine engine;
    private NativeBridgeMode mode;

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public void addBridgeMode(NativeBridgeMode mode) {
        this.mode = mode;
    }

    public void notifyEngine(NotifyMessage message) {
        send("window.chaos&&chaos.notify(" + JSONObject.quote(message.type) + "," + JSONObject.quote(message.data) + ")");
    }

    public void sendResult(String callbackId, PluginResult result) {
        send("window.chaos&&chaos.callbackFromNative(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(result.status.name())
                + "," + JSONObject.quote(result.message) + ")");
    }

    private void send(String script) {
        if (mode != null) {
            mode.send(engine, script, null);
        }
    }
}
