/*
 * Stand-in for the diagnostics SDK's service proxy (not served): screens flush and sync its
 * buffered reports when they come to the front. This build has no diagnostics server, so there
 * is nothing to send and both calls return at once. register keeps the host-info provider.
 */
package app.diagnostics;

public final class ServiceProxy {
    public static volatile modules.services.registry.Provider provider;

    private ServiceProxy() {
    }

    public static void register(modules.services.registry.Provider value) {
        provider = value;
    }

    public static void flush() {
    }

    public static void sync() {
    }
}
