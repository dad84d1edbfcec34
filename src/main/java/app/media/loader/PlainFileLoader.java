package app.media.loader;

import android.content.Context;
import android.database.Cursor;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.media.parse.MediaScanParser;
import app.scan.ScanDirInfo;
import app.clean.model.FileType;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.util5.PathUtils2;

/**
 * Creates scan entries of category 19 without queueing them.
 */
public final class PlainFileLoader extends MediaScanParser {

    /**
     * Builds the same entry as the category 47 loader but never consults or updates the scan
     * state, so every call yields an entry, repeated paths included.
     */
    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String path) {
        ScanEntry entry = new ScanEntry();
        entry.category  = 19;
        entry.fileType  = FileType.UN_KNOW;  
        entry.isHidden  = false;
        entry.isDirectory = false;
        entry.path      = path;
        entry.readable  = true;
        // Size and time are the inherited defaults; nothing is read from the cursor.
        entry.size      = defaultSize;
        entry.lastModified = defaultLastModified;
        entry.description  = DateUtils.instance.format(entry.lastModified);
        
        // Title from the entry path and the primary volume's root path
        PathUtils2.PathOps pathInstance = PathUtils2.instance;
        String entryPath = entry.path;
        ExternalStorageItem item = StorageVolumes.instance.getPrimaryVolume(context);
        String rootPath = item == null || item.rootPath == null ? "" : item.rootPath;
        // With no primary volume or no root path, the root is passed as "". A null join result
        // leaves the title as "".
        String combined = pathInstance.join(entryPath, rootPath);
        entry.title = combined != null ? combined : "";

        return entry;
    }

    @Override
    public FileType getFileType() {
        return FileType.UN_KNOW; 
    }

    @Override
    public ScanEntry createFromDirectory(Context context, ScanDirInfo leveledDir, long size, long lastModified) {
        ScanEntry entry = new ScanEntry();
        entry.category = 19;
        entry.fileType = FileType.UN_KNOW;  
        entry.readable = true;
        entry.isDirectory = false;
        entry.isHidden = false;
        // A file URI takes precedence: path becomes its relative form and uriString keeps the full
        // URI. Otherwise uriString stays unset and a null path becomes "".
        if (leveledDir.fileUri != null) {
            entry.path = ExternalStoragePaths.instance.toRelative(
                  context,
                  leveledDir.fileUri
                     .toString()
            );
            entry.uriString = leveledDir.fileUri.toString();
        } else entry.path = leveledDir.path == null ? "" : leveledDir.path;
        entry.lastModified = lastModified;
        entry.size = size;
        
        
        // Title from the entry path and the primary volume's root path
       PathUtils2.PathOps pathInstance = PathUtils2.instance;
       String path = entry.path;
       ExternalStorageItem item = StorageVolumes.instance.getPrimaryVolume(context);
       String rootPath = item == null || item.rootPath == null ? "" : item.rootPath;
       String combined = pathInstance.join(path, rootPath);
       entry.title = combined != null ? combined : "";


        return entry;
    }
}
