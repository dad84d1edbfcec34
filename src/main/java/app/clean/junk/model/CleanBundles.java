/*
 * Builds Android Bundles that carry either a cache-origin flag under "isDataFromCache" or an int
 * under "cleanPro", and reads the flag back. The builders and the reader live on one shared
 * BundleArgs object, reachable as Companion or INSTANCE.
 */
package app.clean.junk.model;

import android.os.Bundle;

public final class CleanBundles {

    public static final class BundleArgs {
        /**
         * Each call returns a new Bundle, so callers can change one without touching another.
         */
        public final Bundle buildCacheArgs(boolean fromCache) {
            Bundle b = new Bundle();
            b.putBoolean("isDataFromCache", fromCache);
            return b;
        }

        public final Bundle toBundle(boolean fromCache) {
            return buildCacheArgs(fromCache);
        }

        public final Bundle buildProArgs(int cleanPro) {
            Bundle b = new Bundle();
            b.putInt("cleanPro", cleanPro);
            return b;
        }

        /**
         * A null Bundle, or one without the flag, gives false, because Bundle.getBoolean defaults
         * to false.
         */
        public final boolean isFromCache(Bundle source) {
            return source != null && source.getBoolean("isDataFromCache");
        }

        public BundleArgs() {}
    }

    public static final BundleArgs Companion = new BundleArgs();
    /**
     * Both names refer to the same object.
     */
    public static final BundleArgs INSTANCE = Companion;

    public static final Bundle create(int cleanPro) {
        return Companion.buildProArgs(cleanPro);
    }
}
