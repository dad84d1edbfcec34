/*
 * Provides one shared monitor object and a singleton reachable through two fields that hold the
 * same instance.
 */
package app.cleaner.scan;

public final class LockHolder {

    public static final LockHolder INSTANCE = new LockHolder();
    public static final LockHolder instance = INSTANCE;

    public static final Object lock = new Object();
}
