/*
 * Returns its argument unchanged, or throws NullPointerException with no message when the argument
 * is null.
 */
package app.log.pretty;

public final class Preconditions {
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
