/*
 * Stand-in for the outside install-attribution / launch SDK ("Fornax"), which is not served.
 * It answers at once: it is always ready, and its state is the attribution that the "attribution"
 * setting names: "ad" for an install that came from an ad, else (unset, or "organic") an organic one.
 */
package org.corelab.fornax;

public final class Fornax {
    /** The SDK has not resolved the install's attribution yet. */
    public static final int STATE_PENDING = 0;
    /** Attribution known: an organic install. */
    public static final int STATE_ORGANIC = 1;
    /** Attribution known: an install that came from an ad. */
    public static final int STATE_NON_ORGANIC = 2;

    public static final Fornax INSTANCE = new Fornax();
    public static final Fornax instance = INSTANCE;

    private Fornax() {
    }

    public boolean isReady() {
        return true;
    }

    public int getState() {
        return "ad".equals(System.getProperty("attribution")) ? STATE_NON_ORGANIC : STATE_ORGANIC;
    }
}
