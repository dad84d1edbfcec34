/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): the "Alex" plugin, which hands each page action to the builder's custom action listener.
 */
package org.alex.alexplugin;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;

import org.json.JSONObject;

public class AlexChaosPlugin {
    public JSBuilder builder;

    public String execute(String action, JSONObject args, CallbackContext ctx) {
        JSBuilder.CustomActionListener listener = builder == null ? null : builder.customActionListener;
        return listener == null ? "" : listener.onAction(action, args, ctx);
    }
}
