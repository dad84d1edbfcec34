/*
 * Empty type with no fields or methods.
 */
package app.battery;

public final class VoidResult {
}
