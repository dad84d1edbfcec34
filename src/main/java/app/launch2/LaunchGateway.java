package app.launch2;

import org.corelab.fornax.Fornax;

/**
 * Stateless; every call reads Fornax.instance at call time.
 */
public class LaunchGateway {

    /** Delegates to the shared {@link Fornax} instance. */
    public static boolean isReady() {
        return Fornax.instance.isReady();
    }
}
