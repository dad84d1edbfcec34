/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): the engine a builder starts over its page.
 */
package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

public abstract class ChaosEngine {
    /** The builder that started this engine (set by the builder before init). */
    public ChaosBuilder chaosBuilder;

    public abstract void init(ChaosBuilder builder, PluginManager pluginManager);

    public void clearCache() {
    }

    public void closePage() {
    }

    public void destroy() {
    }

    /** The page has asked to connect; this stand-in keeps no connection state. */
    public void connect() {
    }
}
