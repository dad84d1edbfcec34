package app.media.loader;

import android.content.Context;
import android.net.Uri;

import app.ScanDirInfo;
import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.scan.LeveledDir;
import app.util5.ExternalStoragePaths;
import app.clean.model.FileType;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds TEMP scan entries from scanned directory entries. Only URI-backed entries get a scan
 * record.
 */
public final class TempCacheFactory extends ScanDirInfo.MediaScanParser {
    @Override
    public FileType getType() {
        return FileType.TEMP;
    }

    @Override
    public ScanEntry createEntry(Context context, LeveledDir leveledDir, long size, long lastModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.typeId = 6;
        scanEntry.type = FileType.TEMP;
        scanEntry.readable = true;
        Uri uri = leveledDir.fileUri;
        if (uri != null) {
            scanEntry.uriString = String.valueOf(uri);
            ExternalStoragePaths.Companion companion = ExternalStoragePaths.Companion;
            Uri fileUri = leveledDir.fileUri;
            Intrinsics.checkNotNull(fileUri);
            String uriString = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "leveledDir.fileUri!!.toString()");
            scanEntry.key = companion.resolveKey(context, uriString);
            if (scanEntry.records == null) {
                scanEntry.records = new HashSet<>();
            }
            Set<ScanEntry.ScanRecord> records = scanEntry.records;
            Intrinsics.checkNotNull(records);
            Uri recordUri = leveledDir.fileUri;
            Intrinsics.checkNotNull(recordUri);
            String recordUriString = recordUri.toString();
            Intrinsics.checkNotNullExpressionValue(recordUriString, "leveledDir.fileUri!!.toString()");
            // The record pairs the raw URI with the resolved key, size and timestamp. Path-only
            // entries get no record.
            records.add(new ScanEntry.ScanRecord(recordUriString, scanEntry.key, size, lastModified, "", ""));
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            scanEntry.key = path;
        }
        // Unlike documents, no description is set, and queued and retry stay at their defaults
        // unless queued below.
        scanEntry.lastModified = lastModified;
        scanEntry.size = size;
        // Queue the entry once, unless its directory is excluded or skipped
        if (!leveledDir.excluded && !leveledDir.skipped) {
            CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
            if (!CacheRegistry.countByPath.containsKey(scanEntry.key)) {
                // Both flags become true only when the entry goes to the file queue.
                scanEntry.queued = true;
                scanEntry.retry = true;
                ScanState.fileQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.key, 1);
            }
        }
        return scanEntry;
    }
}
