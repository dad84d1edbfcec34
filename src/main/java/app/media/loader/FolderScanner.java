/*
 * Turns a scanned directory record into a folder entry of type 10 and file type EMPTY_FILE, and
 * queues it on ScanState.folderQueue. The entry is built only for hidden directories that pass a
 * flag test. Its path comes from the URI when there is one. Dot-named and .nomedia names are
 * dropped. An entry that passes is returned whether or not it was queued. ScanState.retryCounts
 * and CacheRegistry.countByPath also guard the large-image branch of ImageCursorFactory, so a path
 * queued by either is not queued again by the other.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import kotlin.text.StringsKt;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.util5.ExternalStoragePaths;
import app.util5.FilePaths;
import app.clean.model.FileType;

public final class FolderScanner extends app.media.parse.MediaScanParser {
    @Override
    public FileType getFileType() {
        return FileType.EMPTY_FILE;
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long sortKey) {
        // Directories whose flags rule them out yield no entry
        if ((size <= 0 || (leveledDir.isHidden && leveledDir.isExcluded)) && leveledDir.isHidden && (!leveledDir.isExcluded || (!leveledDir.isDownload && !leveledDir.isImage && !leveledDir.isDocument && !leveledDir.isAudio && !leveledDir.isVideo))) {
            ScanEntry scanEntry = new ScanEntry();
            scanEntry.type = 10;
            scanEntry.fileType = FileType.EMPTY_FILE;
            // Excluded folders are still built, but they are marked unreadable.
            boolean readable = !leveledDir.isExcluded;
            scanEntry.readable = readable;
            Uri fileUri = leveledDir.uri;
            if (fileUri != null) {
                ExternalStoragePaths.PathResolver pathResolver = ExternalStoragePaths.PathResolver.INSTANCE;
                String uriString = fileUri.toString();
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
            String name = FilePaths.INSTANCE.getInstance().getFileName(scanEntry.filePath);
            if (name == null) {
                name = "";
            }
            // This return comes before any queuing, so a dropped folder leaves nothing in
            // retryCounts or folderQueue.
            if (StringsKt.endsWith(name, ".nomedia", false) || StringsKt.startsWith(name, ".", false)) {
                return null;
            }
            String entryPath = scanEntry.filePath;
            scanEntry.summary = entryPath;
            // The sort key becomes the timestamp, and the size argument is not stored; the stored
            // size is always 0.
            scanEntry.timestamp = sortKey;
            scanEntry.size = 0L;
            scanEntry.isScanned = true;
            scanEntry.isFolder = true;
            // A folder is queued at most once per path: countByPath and retryCounts must lack it,
            // and its retry count starts at 1.
            if (!CacheRegistry.countByPath.containsKey(entryPath) && !ScanState.retryCounts.containsKey(entryPath)) {
                ScanState.folderQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.filePath, 1);
            }
            return scanEntry;
        }
        return null;
    }
}
