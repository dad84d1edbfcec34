/*
 * Builds video ScanEntry records for the media scan, from a MediaStore cursor row or from a file
 * found while walking storage. createFromCursor also runs a second ContentResolver query for the
 * video's thumbnail path and stores the file name as the summary. createEntry derives the path
 * from the URI or the raw path and queues new entries on ScanState.videoQueue with a retry count
 * of one. Unlike the audio loader, createEntry filters nothing by hidden flag or size and never
 * returns null.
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
import app.util5.FilePaths;
import app.clean.model.FileType;

public final class VideoItemLoader extends MediaScanParser {

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {

        ScanEntry entry = new ScanEntry();

        // Look up the MediaStore thumbnail of this video
        int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
        // If the _ID column is absent the id is -1, and the thumbnail query is still issued with
        // "-1" as its argument.
        int videoId = idIndex >= 0 ? cursor.getInt(idIndex) : -1;
        String[] projection = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
        String selection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
        String[] selectionArgs = {String.valueOf(videoId)};
        // Without a context no query is made and thumbnailPath is left unset; any query failure is
        // swallowed the same way, so the entry is still built.
        if (context != null) {
            Cursor thumbCursor = null;
            try {
                thumbCursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                if (thumbCursor != null && thumbCursor.moveToFirst()) {
                    int idxData = thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA);
                    if (idxData >= 0) {
                        String thumbPath = thumbCursor.getString(idxData);
                        entry.thumbnailPath = thumbPath;
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // The thumbnail cursor is closed in finally so it is released even when reading it
                // throws; errors from close are ignored.
                if (thumbCursor != null) {
                    try {
                        thumbCursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        int dateAddedIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED);
        long dateAdded = 0L;
        if (dateAddedIndex >= 0) {
            dateAdded = cursor.getLong(dateAddedIndex);
        }

        // Convert seconds → milliseconds if needed (safety check)
        long dateAddedMillis = dateAdded * 1000L;

        // This is the same seconds-to-milliseconds guess as the audio loader: 1,600,000,000
        // becomes 1,600,000,000,000 and is used, while a millisecond value would overshoot the
        // current time and is kept unchanged.
        if (dateAddedMillis <= System.currentTimeMillis()) {
            dateAdded = dateAddedMillis;
        }

        int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        long duration = 0L;
        if (durationIndex >= 0) {
            duration = cursor.getLong(durationIndex);
        }

        entry.type = 16;
        entry.fileType = FileType.VIDEO;
        entry.isFolder = false;
        entry.hidden = false;

        String name = FilePaths.INSTANCE.getInstance().getFileName(filePath);
        // The summary falls back to an empty string when no file name can be taken from the path.
        entry.summary = name != null ? name : "";

        entry.filePath = filePath;
        entry.readable = true;

        // Not read from the cursor; every entry gets the parser's fileSize.
        entry.size = fileSize;
        entry.timestamp = dateAdded;
        entry.duration = duration;

        return entry;
    }

    @Override
    public FileType getFileType() {
        return FileType.VIDEO;
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long lastModified) {
        ScanEntry entry = new ScanEntry();
        entry.type = 16;
        entry.fileType = FileType.VIDEO;
        entry.isFolder = false;
        entry.readable = true;
        Uri fileUri = leveledDir.uri;
        if (fileUri != null) {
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
            ScanState.videoQueue.add(entry);
            ScanState.retryCounts.put(entry.filePath, 1);
        }
        return entry;
    }
}
