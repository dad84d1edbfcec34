/*
 * An empty final class with no fields or methods.
 */
package app.util4;

public final class Marker {
}
