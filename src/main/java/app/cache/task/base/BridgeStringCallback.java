/*
 * Adapts a RemoteConfigBridge.Listener to TaskRegistry.StringCallback, so each value passed to
 * onResult reaches the listener's onChanged; AppContext.start creates one per bridge subscription.
 */
package app.cache.task.base;

import app.cache.task.TaskRegistry;
import app.core.security.bridge.RemoteConfigBridge;

public final class BridgeStringCallback implements TaskRegistry.StringCallback {
    public final RemoteConfigBridge.Listener listener;

    public BridgeStringCallback(RemoteConfigBridge.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String s) {
        listener.onChanged(s);
    }
}
