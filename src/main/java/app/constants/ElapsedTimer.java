package app.constants;

/** Helpers for {@link TimingKey} values. */
public class ElapsedTimer {

    /** Looks up the key by ordinal, then returns the key's own value. */
    public static long measure(final TimingKey key) {
        try {
            // Result is ignored and exceptions swallowed, so only key.elapsed() decides the return
            // value.
            elapsedFor(key.ordinal());
        } catch (final Exception ignored) {
        }
        return key.elapsed();
    }

    public static long elapsedFor(int i) {
        return TimingKey.elapsedAt(i);
    }
}
