/*
 * Global payment switch: a public static field, false until assigned, read by isEnabled.
 */
package app.ixdezo.pay;

public final class PayFlags {
    public static boolean enabled;
    public static final boolean isEnabled() {
        return enabled;
    }
}
