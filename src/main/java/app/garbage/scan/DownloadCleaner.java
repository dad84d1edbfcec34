/*
 * Adds no members to ScanEntry, so it behaves exactly as ScanEntry does.
 */
package app.garbage.scan;

public final class DownloadCleaner extends ScanEntry {
}
