package app.cleaner.scan;

public final class LockHolder {

    public static final LockHolder INSTANCE = new LockHolder();

    /**
     * Shared monitor; every block synchronized on it excludes the others.
     */
    public static final Object lock = new Object();
}
