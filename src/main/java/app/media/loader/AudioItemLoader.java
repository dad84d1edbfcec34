/*
 * Builds audio ScanEntry records for the media scan, either from a MediaStore cursor row or from a
 * file found while walking storage. createFromCursor fills the time, duration and size without
 * filtering anything. createEntry rejects hidden or undersized files, derives the path, and queues
 * fresh entries on ScanState.audioQueue with a retry count of one in ScanState.retryCounts.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.media.parse.MediaScanParser;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.clean.junk.AppContext;
import app.clean.model.FileType;

public final class AudioItemLoader extends MediaScanParser {

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {

        ScanEntry entry = new ScanEntry();

        int dateAddedIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
        long dateAdded = 0L;
        if (dateAddedIndex >= 0) {
            dateAdded = cursor.getLong(dateAddedIndex);
        }

        // Convert seconds → milliseconds if needed (safety check)
        long dateAddedMillis = dateAdded * 1000L;

        // A seconds value such as 1,600,000,000 becomes 1,600,000,000,000 ms, which is not in the
        // future, so it is used. A value already in milliseconds lands far in the future after
        // multiplying and is kept as read. A missing column leaves 0, which stays 0.
        if (dateAddedMillis <= System.currentTimeMillis()) {
            dateAdded = dateAddedMillis;
        }

        int durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
        long duration = 0L;
        if (durationIndex >= 0) {
            duration = cursor.getLong(durationIndex);
        }

        entry.type = 17;
        entry.fileType = FileType.AUDIO;
        entry.isFolder = false;
        entry.hidden = false;
        entry.filePath = filePath;
        entry.readable = true;

        // Size comes from the parser's fileSize, not from the cursor.
        entry.size = fileSize;
        entry.timestamp = dateAdded;
        entry.duration = duration;

        return entry;
    }

    @Override
    public FileType getFileType() {
        return FileType.AUDIO;
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long lastModified) {
        // Hidden files and files at or below the configured invalid-media size get null, so
        // callers must handle a null result; the video loader has no such check.
        if (leveledDir.isHidden || size <= AppContext.Cipher2.getScanConfig().getInvalidMediaFileSize()) {
            return null;
        }
        ScanEntry entry = new ScanEntry();
        entry.type = 17;
        entry.fileType = FileType.AUDIO;
        entry.isFolder = false;
        entry.readable = true;
        Uri fileUri = leveledDir.uri;
        if (fileUri != null) {
            // When a URI exists, the path comes from resolving it and the URI string is kept as
            // well; otherwise the raw path, or an empty string, is used.
            entry.filePath = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, fileUri.toString());
            entry.uriString = leveledDir.uri.toString();
        } else {
            entry.filePath = leveledDir.path != null ? leveledDir.path : "";
        }
        entry.timestamp = lastModified;
        entry.description = DateUtils.DateFormatter.INSTANCE.format(lastModified);
        entry.size = size;
        // Queue the entry once unless it is already registered
        if (!leveledDir.isDownload && !leveledDir.isInObbTree && CacheRegistry.countByPath.containsKey(entry.filePath) == false) {
            ScanState.audioQueue.add(entry);
            ScanState.retryCounts.put(entry.filePath, 1);
        }
        return entry;
    }

}
