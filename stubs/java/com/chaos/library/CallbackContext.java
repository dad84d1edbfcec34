/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): the answer path of one page call.
 */
package com.chaos.library;

public class CallbackContext {
    private final String callbackId;
    private final NativeToEngineQueue queue;

    public CallbackContext(String callbackId, NativeToEngineQueue queue) {
        this.callbackId = callbackId;
        this.queue = queue;
    }

    public void sendPluginResult(PluginResult result) {
        if (queue != null) {
            queue.sendResult(callbackId, result);
        }
    }
}
