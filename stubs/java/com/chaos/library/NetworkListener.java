/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): network change callback (a negative code: offline).
 */
package com.chaos.library;

public interface NetworkListener {
    void onNetworkChange(int code);
}
