/*
 * Stand-in for the remote-config SDK's value reader. No remote config can be fetched here, so
 * every key answers with the caller's default.
 */
package analytics.netwatch.core;

public final class Call {
    public static final Call INSTANCE = new Call();

    private Call() {
    }

    /** Returns the remote value of key; without a remote config that is always defaultValue. */
    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
