/*
 * Builds temp-file ScanEntry objects from scanned directory entries. A URI-backed entry gets a
 * resolved file path plus a ScanRecord holding the URI, path, size and modification time; a
 * path-only entry just copies the path. Entries outside excluded or hidden directories whose path
 * is in neither CacheRegistry.countByPath nor ScanState.retryCounts are marked queued and indexed
 * and added to ScanState.fileQueue.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.util5.ExternalStoragePaths;
import app.clean.model.FileType;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class TempCacheFactory extends app.media.parse.MediaScanParser {
    @Override
    public FileType getFileType() {
        return FileType.TEMP;
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long lastModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.type = 6;
        scanEntry.fileType = FileType.TEMP;
        scanEntry.readable = true;
        Uri uri = leveledDir.uri;
        if (uri != null) {
            scanEntry.uriString = String.valueOf(uri);
            ExternalStoragePaths.PathResolver companion = ExternalStoragePaths.PathResolver.INSTANCE;
            Uri fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            String uriString = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "leveledDir.uri!!.toString()");
            scanEntry.filePath = companion.resolvePath(context, uriString);
            // The records set is created on demand because a fresh entry may start with it null;
            // it then holds one record mirroring this entry's URI, path, size and time, with empty
            // strings for the last two fields.
            if (scanEntry.records == null) {
                scanEntry.records = new HashSet<>();
            }
            Set<ScanEntry.ScanRecord> records = scanEntry.records;
            Intrinsics.checkNotNull(records);
            Uri recordUri = leveledDir.uri;
            Intrinsics.checkNotNull(recordUri);
            String recordUriString = recordUri.toString();
            Intrinsics.checkNotNullExpressionValue(recordUriString, "leveledDir.uri!!.toString()");
            records.add(new ScanEntry.ScanRecord(recordUriString, scanEntry.filePath, size, lastModified, "", ""));
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            scanEntry.filePath = path;
        }
        scanEntry.timestamp = lastModified;
        scanEntry.size = size;
        // Queue the entry once, unless its directory is excluded or skipped
        if (!leveledDir.isExcluded && !leveledDir.isHidden) {
            CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
            // Both maps are checked, so a path already in retryCounts, which DocumentCacheFactory
            // also writes, is not queued a second time.
            if (!CacheRegistry.countByPath.containsKey(scanEntry.filePath)
                    && !ScanState.retryCounts.containsKey(scanEntry.filePath)) {
                // isQueued and isIndexed are set only on this branch; entries that are not queued
                // keep whatever values ScanEntry starts with.
                scanEntry.isQueued = true;
                scanEntry.isIndexed = true;
                ScanState.fileQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.filePath, 1);
            }
        }
        return scanEntry;
    }
}
