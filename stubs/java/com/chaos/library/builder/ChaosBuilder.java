/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): base of the builders; holds the registered plugins.
 */
package com.chaos.library.builder;

import com.chaos.library.PluginManager;

public abstract class ChaosBuilder {
    public final PluginManager pluginManager = new PluginManager();
}
