/*
 * Builds IMAGE entries in two ways: createFromCursor works from a media query row, and createEntry
 * works from a scanned directory record. createEntry resolves the path the same way the folder
 * scanner does. It then compares the size with the low-resolution setting and queues the entry on
 * zipQueue or imageQueue. Each queue is guarded by its own pair of maps, so a path is queued at
 * most once. The entry is returned even when its path was already queued.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.util5.ExternalStoragePaths;
import app.clean.junk.AppContext;
import app.clean.model.FileType;

public final class ImageCursorFactory extends app.media.parse.MediaScanParser {
    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        ScanEntry scanEntry = new ScanEntry();
        // getColumnIndex gives -1 when the query has no duration column, so duration then stays 0.
        int columnIndex = cursor.getColumnIndex("duration");
        long duration = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        scanEntry.type = 36;
        scanEntry.fileType = FileType.IMAGE;
        scanEntry.isFolder = false;
        scanEntry.isScanned = false;
        scanEntry.filePath = filePath;
        scanEntry.readable = true;
        // Size and timestamp come from the fileSize and dateModified fields, not from this cursor.
        scanEntry.size = fileSize;
        long sortKey = dateModified;
        scanEntry.timestamp = sortKey;
        scanEntry.duration = duration;
        return scanEntry;
    }

    @Override
    public FileType getFileType() {
        return FileType.IMAGE;
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long sortKey) {
        ScanEntry scanEntry = new ScanEntry();
        Uri uri = leveledDir.uri;
        if (uri != null) {
            ExternalStoragePaths.PathResolver pathResolver = ExternalStoragePaths.PathResolver.INSTANCE;
            String uriString = uri.toString();
            scanEntry.filePath = pathResolver.resolvePath(context, uriString);
            Uri currentUri = leveledDir.uri;
            scanEntry.uriString = currentUri.toString();
        } else {
            String dirPath = leveledDir.path;
            if (dirPath == null) {
                dirPath = "";
            }
            scanEntry.filePath = dirPath;
        }
        // Small and large images go to separate queues, each key once
        if (size <= AppContext.INSTANCE.getSettings().getImageLowResolutionSize()) {
            scanEntry.type = 20;
            scanEntry.fileType = FileType.IMAGE;
            // Small images are deduplicated through skipCounts and CacheRegistry.countByName, both
            // keyed here by the full file path.
            if (!ScanState.skipCounts.containsKey(scanEntry.filePath) && !CacheRegistry.countByName.containsKey(scanEntry.filePath)) {
                ScanState.zipQueue.add(scanEntry);
                ScanState.skipCounts.put(scanEntry.filePath, 1);
            }
        } else {
            scanEntry.type = 21;
            scanEntry.fileType = FileType.IMAGE;
            // Large images share retryCounts and countByPath with folder entries, so a path
            // already queued as a folder is not queued again as an image.
            if (!ScanState.retryCounts.containsKey(scanEntry.filePath) && !CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {
                ScanState.imageQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.filePath, 1);
            }
        }
        scanEntry.isFolder = false;
        scanEntry.isScanned = false;
        scanEntry.readable = true;
        // Unlike entries built from a cursor, the size and time here are the values passed in.
        scanEntry.size = size;
        scanEntry.timestamp = sortKey;
        return scanEntry;
    }
}
