/*
 * Builds document-type ScanEntry objects for the scanner in one of two ways. The first uses a
 * cursor row, taking size and timestamp from fields held by the parser superclass. The second uses
 * a scanned directory entry with an explicit size and modification time. Both ways fill the same
 * fixed fields and a formatted date description. Only the directory way resolves a content URI
 * into a file path and may add the entry to the shared ScanState subtitle queue, recording its
 * path in ScanState.retryCounts.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.clean.model.FileType;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentCacheFactory extends app.media.parse.MediaScanParser {
    @Override
    public FileType getFileType() {
        return FileType.DOCUMENT;
    }

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        // Both cursor and filePath must be non-null or checkNotNullParameter throws; context is
        // not read anywhere in this method.
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.type = 22;
        scanEntry.fileType = FileType.DOCUMENT;
        scanEntry.readable = true;
        scanEntry.filePath = filePath;
        // Timestamp comes from the parser's dateModified field, not from the cursor, and size
        // stays fileSize; the cursor is only null-checked.
        scanEntry.timestamp = this.dateModified;
        scanEntry.size = this.fileSize;
        scanEntry.isQueued = false;
        scanEntry.isIndexed = false;
        DateUtils.DateFormatter companion = DateUtils.DateFormatter.INSTANCE;
        // The description is the formatted timestamp, so it has to be set after timestamp is
        // assigned.
        scanEntry.description = companion.format(scanEntry.timestamp);
        return scanEntry;
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long lastModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.type = 22;
        scanEntry.fileType = FileType.DOCUMENT;
        scanEntry.readable = true;
        // With a URI, filePath comes from resolving the URI string through PathResolver and
        // uriString keeps the raw URI; without one, the plain path is copied and a null path
        // becomes an empty string, so filePath is never left null.
        if (leveledDir.uri != null) {
            ExternalStoragePaths.PathResolver companion = ExternalStoragePaths.PathResolver.INSTANCE;
            Uri uri = leveledDir.uri;
            Intrinsics.checkNotNull(uri);
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "leveledDir.uri!!.toString()");
            scanEntry.filePath = companion.resolvePath(context, uriString);
            Uri fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            scanEntry.uriString = fileUri.toString();
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            scanEntry.filePath = path;
        }
        scanEntry.timestamp = lastModified;
        scanEntry.size = size;
        scanEntry.isQueued = false;
        scanEntry.isIndexed = false;
        DateUtils.DateFormatter dateCompanion = DateUtils.DateFormatter.INSTANCE;
        scanEntry.description = dateCompanion.format(scanEntry.timestamp);
        // Queue the entry once, unless its directory is excluded or skipped
        if (!leveledDir.isExcluded && !leveledDir.isHidden) {
            CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
            // The only duplicate test is whether CacheRegistry.countByPath already holds the path;
            // a new entry goes to subtitleQueue and its path is recorded in retryCounts with a
            // count of 1.
            if (!CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {
                ScanState.subtitleQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.filePath, 1);
            }
        }
        return scanEntry;
    }
}
