/*
 * Declares a final class that has no fields or methods.
 */
package app.media.cleaner;

public final class ScanUtils {
}
