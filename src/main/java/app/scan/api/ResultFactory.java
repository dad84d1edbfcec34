/*
 * Builds app.cache2.ScanEntry items tagged with a JunkCategory, either from an
 * app.clean.scan.ScanEntry with a timestamp and version, or from a Cursor row and a key.
 */
package app.scan.api;

import android.database.Cursor;

import app.cleaner.scan.JunkCategory;
import app.clean.scan.ScanEntry;

public interface ResultFactory {

    app.cache2.ScanEntry createFromScan(ScanEntry entry, long timestamp, long version, JunkCategory category);
    app.cache2.ScanEntry createFromCursor(Cursor cursor, String key, JunkCategory category);
}
