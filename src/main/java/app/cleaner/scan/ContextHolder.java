/*
 * Exposes one shared Empty instance, and neither class has any state.
 */
package app.cleaner.scan;

public final class ContextHolder {

    public static final Empty INSTANCE = new Empty();

    public static final class Empty {}
}
