/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): plugins by service name, and the queue back to the page.
 */
package com.chaos.library;

import java.util.HashMap;
import java.util.Map;

import org.alex.alexplugin.AlexChaosPlugin;

public class PluginManager {
    private final Map<String, AlexChaosPlugin> plugins = new HashMap<>();
    private NativeToEngineQueue queue;

    public void register(String service, AlexChaosPlugin plugin) {
        plugins.put(service, plugin);
    }

    public AlexChaosPlugin get(String service) {
        return plugins.get(service);
    }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }
}
