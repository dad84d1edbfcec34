package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ScanDirInfo;
import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.scan.LeveledDir;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.clean.model.FileType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds DOCUMENT scan entries, either from a media store cursor row or from a scanned directory
 * entry.
 */
public final class DocumentCacheFactory extends ScanDirInfo.MediaScanParser {
    @Override
    public FileType getType() {
        return FileType.DOCUMENT;
    }

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.typeId = 22;
        scanEntry.type = FileType.DOCUMENT;
        scanEntry.readable = true;
        scanEntry.key = filePath;
        // Timestamp comes from the parser's dateModified field, not from the cursor, and size
        // stays UNKNOWN_SIZE; the cursor is only null-checked.
        scanEntry.lastModified = this.dateModified;
        scanEntry.size = this.UNKNOWN_SIZE;
        scanEntry.queued = false;
        scanEntry.retry = false;
        DateUtils.Companion companion = DateUtils.Companion;
        scanEntry.description = companion.format(scanEntry.lastModified);
        return scanEntry;
    }

    @Override
    public ScanEntry createEntry(Context context, LeveledDir leveledDir, long size, long lastModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.typeId = 22;
        scanEntry.type = FileType.DOCUMENT;
        scanEntry.readable = true;
        if (leveledDir.fileUri != null) {
            ExternalStoragePaths.Companion companion = ExternalStoragePaths.Companion;
            Uri uri = leveledDir.fileUri;
            Intrinsics.checkNotNull(uri);
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "leveledDir.fileUri!!.toString()");
            // The key is the resolved form of the URI, while uriString below keeps the raw URI
            // text.
            scanEntry.key = companion.resolveKey(context, uriString);
            Uri fileUri = leveledDir.fileUri;
            Intrinsics.checkNotNull(fileUri);
            scanEntry.uriString = fileUri.toString();
        } else {
            String path = leveledDir.path;
            if (path == null) {
                // A null path becomes an empty key, so every entry lacking both URI and path
                // shares that key.
                path = "";
            }
            scanEntry.key = path;
        }
        scanEntry.lastModified = lastModified;
        scanEntry.size = size;
        scanEntry.queued = false;
        scanEntry.retry = false;
        DateUtils.Companion dateCompanion = DateUtils.Companion;
        scanEntry.description = dateCompanion.format(scanEntry.lastModified);
        // Queue the entry once, unless its directory is excluded or skipped
        if (!leveledDir.excluded && !leveledDir.skipped) {
            CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
            // Only keys absent from countByPath get queued and given a retry count of 1.
            if (!CacheRegistry.countByPath.containsKey(scanEntry.key)) {
                // Documents go to the subtitle queue with queued and retry left false.
                ScanState.subtitleQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.key, 1);
            }
        }
        return scanEntry;
    }
}
