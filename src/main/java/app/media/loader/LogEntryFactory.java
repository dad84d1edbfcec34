/*
 * Builds log-file scan entries from a media-store cursor row or a file-walk entry and hands new
 * paths to ScanState.textQueue. Both builders queue a path only when neither
 * CacheRegistry.countByPath nor ScanState.retryCounts contains it, then store 1 in retryCounts so
 * repeat calls skip it. The cursor builder always sets the thumbnail and recursive flags, while
 * the file-walk builder sets them and queues only for entries that are neither hidden, in the OBB
 * tree nor already counted, and it attaches a ScanRecord when the entry comes with a URI.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.HashSet;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.util5.ExternalStoragePaths;
import app.clean.model.FileType;

/**
 * Scan parser for log file entries.
 */
public final class LogEntryFactory extends app.media.parse.MediaScanParser {

    @Override
    public @NonNull ScanEntry createFromCursor(Context context,
            @NonNull Cursor cursor, @NonNull String path) {
        ScanEntry data = new ScanEntry();

        // Category code for log files
        data.type = 42;
        data.fileType = FileType.LOG;

        data.exists = true;
        data.hasThumbnail = true;
        data.recursive = true;

        // Time and size come from parent parser fields, not from the cursor, which this method
        // never reads.
        data.timestamp = dateModified;
        data.filePath = path;
        data.size = fileSize;

        if (!CacheRegistry.countByPath.containsKey(path)) {
            if (!ScanState.retryCounts.containsKey(data.filePath)) {
                ScanState.textQueue.add(data);
                ScanState.retryCounts.put(data.filePath, 1);
            }
        }
        return data;
    }

    @Override
    public @NonNull FileType getFileType() {
        return FileType.LOG;
    }

    @NonNull
    @Override
    public ScanEntry createEntry(Context context,
            @NonNull app.clean.scan.ScanEntry leveledDir, long fileSize, long lastModified) {
        ScanEntry scanEntry = new ScanEntry();

        scanEntry.type = 42;
        scanEntry.fileType = FileType.LOG;

        scanEntry.exists = true;

        // --- URI ---
        if (leveledDir.uri != null) {
            scanEntry.uriString = String.valueOf(leveledDir.uri);
            // Resolve the file path from the URI
            scanEntry.filePath = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, leveledDir.uri.toString());

            // Build the ScanRecord set for this file
            if (scanEntry.records == null) {
                scanEntry.records = new HashSet<>();
            }
            // The record carries the URI string, the resolved path, the size and the modification
            // time, with its last two fields left empty.
            scanEntry.records.add(new ScanEntry.ScanRecord(
                    leveledDir.uri.toString(),
                    scanEntry.filePath,
                    fileSize,
                    lastModified,
                    "",
                    ""));
        } else {
            scanEntry.filePath = leveledDir.path != null ? leveledDir.path : "";
        }

        scanEntry.timestamp = lastModified;
        scanEntry.size = fileSize;

        // --- Exclusions ---
        if (!leveledDir.isHidden && !leveledDir.isInObbTree) {

            // A path already counted in CacheRegistry likewise comes back unflagged and unqueued,
            // with only type, path, URI data, time and size filled in.
            if (!CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {

                scanEntry.recursive = true;
                scanEntry.hasThumbnail = true;

                // Add to the scan queue if not already present
                if (!CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {
                    // Storing 1 in retryCounts marks the path as seen, so a second walk over the
                    // same file returns a fresh entry but does not queue it again.
                    if (!ScanState.retryCounts.containsKey(scanEntry.filePath)) {
                        ScanState.textQueue.add(scanEntry);
                        ScanState.retryCounts.put(scanEntry.filePath, 1);
                    }
                }
            }
        }

        return scanEntry;
    }
}
