/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): routes a page call (service, action, callback id, JSON args) to the plugin registered under the service.
 */
package com.chaos.library;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class ChaosBridge {
    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    public String jsExec(String service, String action, String callbackId, String param) {
        AlexChaosPlugin plugin = manager.get(service);
        if (plugin == null) {
            return "";
        }
        JSONObject args;
        try {
            args = param == null ? new JSONObject() : new JSONObject(param);
        } catch (JSONException e) {
            args = new JSONObject();
        }
        return plugin.execute(action, args, new CallbackContext(callbackId, manager.getQueue()));
    }
}
