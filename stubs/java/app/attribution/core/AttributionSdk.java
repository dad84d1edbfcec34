/*
 * Stand-in for the install-attribution SDK: the splash starts it once the user accepts the
 * privacy consent. It only remembers that it was started; the attribution itself is answered by
 * org.corelab.fornax.Fornax's stand-in.
 */
package app.attribution.core;

public final class AttributionSdk {
    public static final AttributionSdk INSTANCE = new AttributionSdk();
    private volatile boolean started;

    private AttributionSdk() {
    }

    public AttributionSdk get() {
        started = true;
        return this;
    }

    public boolean isStarted() {
        return started;
    }
}
