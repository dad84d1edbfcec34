package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ScanDirInfo;
import app.cache2.CacheRegistry;
import app.model.ScanEntry;
import app.scan.LeveledDir;
import app.indexer.ScanState;
import app.util5.ExternalStoragePaths;
import app.clean.junk.AppContext;
import app.clean.model.FileType;

public final class ImageCursorFactory extends ScanDirInfo.MediaScanParser {
    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        ScanEntry scanEntry = new ScanEntry();
        // getColumnIndex returns -1 when the cursor has no duration column, so duration then falls
        // back to 0.
        int columnIndex = cursor.getColumnIndex("duration");
        long duration = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        scanEntry.category = 36;
        scanEntry.fileType = FileType.IMAGE;
        scanEntry.isFolder = false;
        scanEntry.isScanned = false;
        scanEntry.path = filePath;
        scanEntry.readable = true;
        scanEntry.size = DEFAULT_SIZE;
        long sortKey = defaultSortKey;
        scanEntry.sortKey = sortKey;
        scanEntry.duration = duration;
        return scanEntry;
    }

    @Override
    public FileType getFileType() {
        return FileType.IMAGE;
    }

    @Override
    public ScanEntry buildEntry(Context context, LeveledDir leveledDir, long size, long sortKey) {
        ScanEntry scanEntry = new ScanEntry();
        // Small and large images go to separate queues, each key once
        if (size <= AppContext.INSTANCE.getSettings().getSmallFileLimit()) {
            scanEntry.category = 20;
            scanEntry.fileType = FileType.IMAGE;
            if (!ScanState.smallFileCounts.containsKey(scanEntry.path) && !CacheRegistry.smallFileCounts.containsKey(scanEntry.path)) {
                ScanState.smallFileQueue.add(scanEntry);
                ScanState.smallFileCounts.put(scanEntry.path, 1);
            }
        } else {
            scanEntry.category = 21;
            scanEntry.fileType = FileType.IMAGE;
            // Large images share retryCounts and countByPath with folder entries, so a path
            // recorded by either is not queued again.
            if (!ScanState.retryCounts.containsKey(scanEntry.path) && !CacheRegistry.countByPath.containsKey(scanEntry.path)) {
                ScanState.largeFileQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.path, 1);
            }
        }
        scanEntry.isFolder = false;
        scanEntry.isScanned = false;
        scanEntry.readable = true;
        // Unlike entries built from a cursor, the size here is the value passed in.
        scanEntry.size = size;
        scanEntry.sortKey = defaultSortKey;
        Uri uri = leveledDir.fileUri;
        // With a URI, the path is resolved from it and the raw URI string is kept; otherwise the
        // plain path is used, with null becoming empty.
        if (uri != null) {
            ExternalStoragePaths.PathResolver pathResolver = ExternalStoragePaths.INSTANCE;
            String uriString = uri.toString();
            scanEntry.path = pathResolver.resolvePath(context, uriString);
            Uri currentUri = leveledDir.fileUri;
            scanEntry.uriString = currentUri.toString();
        } else {
            String dirPath = leveledDir.path;
            if (dirPath == null) {
                dirPath = "";
            }
            scanEntry.path = dirPath;
        }
        return scanEntry;
    }
}
