/* Stand-in for the analytics/app-list SDK's event: a type code. */
package analytics.core;

public final class EventType {
    public final int type;

    public EventType(int type) {
        this.type = type;
    }
}
