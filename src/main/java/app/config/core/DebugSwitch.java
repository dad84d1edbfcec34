package app.config.core;

/**
 * DebugSwitch — holds a global boolean switch.
 */
public final class DebugSwitch {
    /**
     * Starts false. isEnabled only reports whatever was last assigned here.
     */
    public static boolean initialized;

    public static final boolean isEnabled() {
        return DebugSwitch.initialized;
    }
}
