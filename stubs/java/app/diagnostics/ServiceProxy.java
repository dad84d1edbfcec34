/*
 * Stand-in for the diagnostics SDK's service proxy (not served): screens flush and sync its
 * buffered reports when they come to the front. This build has no diagnostics server, so there
 * is nothing to send and both calls return at once.
 */
package app.diagnostics;

public final class ServiceProxy {
    private ServiceProxy() {
    }

    public static void flush() {
    }

    public static void sync() {
    }
}
