/* Stand-in for the diagnostics SDK's on/off switch: it only keeps the state it is given. */
package modules.config.flags;

public final class FeatureSwitch {
    private static volatile boolean enabled = true;

    private FeatureSwitch() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
