/*
 * Stand-in for the analytics SDK's sender registry: get(name) gives the sender for that event
 * name (see app.event.report.builder.TrackedEvent).
 */
package app.constants;

import app.event.report.builder.TrackedEvent;

public final class SenderFactory {
    private SenderFactory() {
    }

    public static TrackedEvent get(String name) {
        return new TrackedEvent(name);
    }

    /** The sender for events sent without a name of their own. */
    public static TrackedEvent getInstance() {
        return get("default");
    }
}
