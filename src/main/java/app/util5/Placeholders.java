/*
 * Holds one shared instance of an empty Placeholder class.
 */
package app.util5;

public final class Placeholders {
    public static final Placeholder INSTANCE = new Placeholder();

    public static final class Placeholder {
    }
}
