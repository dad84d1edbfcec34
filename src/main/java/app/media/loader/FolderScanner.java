package app.media.loader;

import android.content.Context;
import android.net.Uri;

import kotlin.text.StringsKt;

import app.ScanDirInfo;
import app.cache2.CacheRegistry;
import app.model.ScanEntry;
import app.scan.LeveledDir;
import app.indexer.ScanState;
import app.util5.ExternalStoragePaths;
import app.util5.PathUtils2;
import app.clean.model.FileType;

public final class FolderScanner extends ScanDirInfo.MediaScanParser {
    @Override
    public FileType getFileType() {
        return FileType.EMPTY_FILE;
    }

    @Override
    public ScanEntry buildEntry(Context context, LeveledDir leveledDir, long size, long sortKey) {
        // Directories whose flags rule them out yield no entry
        if ((size <= 0 || (leveledDir.isHidden && leveledDir.isUnreadable)) && leveledDir.isHidden && (!leveledDir.isUnreadable || (!leveledDir.isDownload && !leveledDir.isAlbum && !leveledDir.isDocument && !leveledDir.isAudio && !leveledDir.isVideo))) {
            ScanEntry scanEntry = new ScanEntry();
            scanEntry.category = 10;
            scanEntry.fileType = FileType.EMPTY_FILE;
            boolean readable = !leveledDir.isUnreadable;
            scanEntry.readable = readable;
            Uri fileUri = leveledDir.fileUri;
            // A URI takes precedence: the path is resolved from it and the raw URI string is kept,
            // while a null plain path becomes empty.
            if (fileUri != null) {
                ExternalStoragePaths.PathResolver pathResolver = ExternalStoragePaths.INSTANCE;
                String uriString = fileUri.toString();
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
            String name = PathUtils2.INSTANCE.getLastSegment(scanEntry.path);
            if (name == null) {
                name = "";
            }
            if (StringsKt.endsWith(name, ".nomedia", false) || StringsKt.startsWith(name, ".", false)) {
                return null;
            }
            String entryPath = scanEntry.path;
            scanEntry.summary = entryPath;
            scanEntry.sortKey = sortKey;
            // Folders are always recorded with size 0, whatever size was passed in.
            scanEntry.size = 0L;
            scanEntry.isScanned = true;
            scanEntry.isFolder = true;
            // A folder is queued at most once per path: countByPath must lack it, and its retry
            // count starts at 1.
            if (!CacheRegistry.countByPath.containsKey(entryPath)) {
                ScanState.folderQueue.add(scanEntry);
                ScanState.retryCounts.put(scanEntry.path, 1);
            }
            return scanEntry;
        }
        return null;
    }
}
