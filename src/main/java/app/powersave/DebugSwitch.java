/*
 * Gates diagnostic logging through a compile-time constant that is false, so isEnabled returns
 * false.
 */
package app.powersave;

public final class DebugSwitch {
    public static final DebugSwitch INSTANCE = new DebugSwitch();

    public static final boolean DEBUG_ENABLED = false;

    public final boolean isEnabled() {
        return DEBUG_ENABLED;
    }
}
