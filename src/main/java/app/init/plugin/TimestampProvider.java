package app.init.plugin;

/** Supplies how long the splash progress bar runs, in milliseconds. */
public final class TimestampProvider {
    public static final TimestampProvider INSTANCE = new TimestampProvider();
    public static final long SPLASH_MILLIS = 3000L;

    private TimestampProvider() {
    }

    public final TimestampProvider get() {
        return this;
    }

    public final long getTimestamp() {
        return SPLASH_MILLIS;
    }
}
