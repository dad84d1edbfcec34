/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): an event (type, data) pushed to the page.
 */
package com.chaos.library;

public class NotifyMessage {
    public final String type;
    public final String data;

    public NotifyMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
