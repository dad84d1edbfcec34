package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.cache2.CacheRegistry;
import app.cache.ScanEntry;
import app.indexer.ScanState;
import app.media.parse.MediaScanParser;
import app.scan.LeveledDir;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.clean.junk.AppContext;
import app.clean.model.FileType;

public final class AudioItemLoader extends MediaScanParser {

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {

        ScanEntry entry = new ScanEntry();

        // Unlike the video loader, this does no thumbnail lookup and sets no summary.
        int dateAddedIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
        long dateAdded = 0L;
        if (dateAddedIndex >= 0) {
            dateAdded = cursor.getLong(dateAddedIndex);
        }

        // Convert seconds → milliseconds if needed (safety check)
        long dateAddedMillis = dateAdded * 1000L;

        // Same seconds-to-milliseconds rule as the video loader: 1,000 becomes 1,000,000, and a
        // product later than now leaves the raw value.
        if (dateAddedMillis <= System.currentTimeMillis()) {
            dateAdded = dateAddedMillis;
        }

        int durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
        long duration = 0L;
        if (durationIndex >= 0) {
            duration = cursor.getLong(durationIndex);
        }

        entry.kind = 17;
        entry.fileType = FileType.AUDIO;
        entry.directory = false;
        entry.hidden = false;
        entry.path = filePath;
        entry.readable = true;

        // Size comes from the parser's defaultSize, not from the cursor.
        entry.size = defaultSize;
        entry.dateAdded = dateAdded;
        entry.duration = duration;

        return entry;
    }

    @Override
    public FileType getType() {
        return FileType.AUDIO;
    }

    @Override
    public ScanEntry createLeveled(Context context, LeveledDir leveledDir, long size, long lastModified) {
        // Returns null for hidden directories and for any size up to and including the configured
        // maximum, so callers must handle null.
        if (leveledDir.isHidden || size <= AppContext.Cipher2.getScanConfig().getInvalidMediaFileSize()) {
            return null;
        }
        ScanEntry entry = new ScanEntry();
        entry.kind = 17;
        entry.fileType = FileType.AUDIO;
        entry.directory = false;
        entry.readable = true;
        Uri fileUri = leveledDir.fileUri;
        if (fileUri != null) {
            // A URI takes precedence over leveledDir.path; without either, the path is an empty
            // string.
            entry.path = ExternalStoragePaths.instance.resolve(context, fileUri.toString());
            entry.uriString = leveledDir.fileUri.toString();
        } else {
            entry.path = leveledDir.path != null ? leveledDir.path : "";
        }
        entry.dateAdded = lastModified;
        entry.description = DateUtils.instance.format(lastModified);
        entry.size = size;
        // Queue the entry once unless it is already registered
        if (!leveledDir.isDownloads && !leveledDir.isInObbTree && CacheRegistry.countByPath.containsKey(entry.path) == false) {
            ScanState.audioQueue.add(entry);
            // Sets the retry count to 1 whenever the path is queued; the entry is returned either
            // way.
            ScanState.retryCounts.put(entry.path, 1);
        }
        return entry;
    }

}
