/*
 * Declares an empty final marker class with no members or behavior.
 */
package app.scan2;

public final class ScanTag {}
