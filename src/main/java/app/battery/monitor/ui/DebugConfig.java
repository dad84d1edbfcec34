/*
 * Exposes a single debug switch, fixed at false, that gates the initializer's log calls.
 */
package app.battery.monitor.ui;

public final class DebugConfig {

    public static final DebugConfig INSTANCE = new DebugConfig();
    public static final boolean debugEnabled = false;

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }
}
