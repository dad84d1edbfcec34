/*
 * Declares an empty final class with no members.
 */
package app.scan6;

public final class ScanConstants {
}
