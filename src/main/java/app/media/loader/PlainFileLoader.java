/*
 * Builds file scan entries of one fixed category with unknown file type, marked readable, visible
 * and not a folder, from a cursor row's path or from a scanned directory node. Both builders title
 * the entry from the primary volume's root path and the entry path. Neither reads nor writes
 * shared scan state, so every call returns a new, non-null entry.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.media.parse.MediaScanParser;
import app.clean.model.FileType;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.util5.FilePaths;

/**
 * Creates scan entries of category 19 without queueing them.
 */
public final class PlainFileLoader extends MediaScanParser {

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String path) {
        ScanEntry entry = new ScanEntry();
        entry.type  = 19;
        entry.fileType  = FileType.UN_KNOW;  
        entry.hidden  = false;
        entry.isFolder = false;
        entry.filePath      = path;
        entry.readable  = true;
        // Size and time come from the inherited fileSize and dateModified fields, not from the
        // cursor argument.
        entry.size      = fileSize;
        entry.timestamp = dateModified;
        // The description is the formatted timestamp.
        entry.description  = DateUtils.DateFormatter.INSTANCE.format(entry.timestamp);
        
        // Title from the entry path and the primary volume's root path
        app.util5.FilePaths.PathOps pathInstance = app.util5.FilePaths.INSTANCE.getInstance();
        String entryPath = entry.filePath;
        ExternalStorageItem item = StorageVolumes.INSTANCE.getPrimaryVolume(context);
        // A missing primary volume or root path becomes an empty root.
        String rootPath = item == null || item.rootPath == null ? "" : item.rootPath;
        String combined = pathInstance.rootSegment(rootPath, entryPath);
        // A null result from rootSegment becomes an empty title.
        entry.title = combined != null ? combined : "";

        return entry;
    }

    @Override
    public FileType getFileType() {
        return FileType.UN_KNOW; 
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long lastModified) {
        ScanEntry entry = new ScanEntry();
        entry.type = 19;
        entry.fileType = FileType.UN_KNOW;  
        entry.readable = true;
        entry.isFolder = false;
        entry.hidden = false;
        // With a URI, the path is resolved from its string form and the string is kept in
        // uriString. Otherwise the node's path is used, or an empty string when it is null.
        if (leveledDir.uri != null) {
            entry.filePath = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(
                  context,
                  leveledDir.uri
                     .toString()
            );
            entry.uriString = leveledDir.uri.toString();
        } else entry.filePath = leveledDir.path == null ? "" : leveledDir.path;
        entry.timestamp = lastModified;
        entry.size = size;
        
        
        // Title from the entry path and the primary volume's root path
       app.util5.FilePaths.PathOps pathInstance = app.util5.FilePaths.INSTANCE.getInstance();
       String path = entry.filePath;
       ExternalStorageItem item = StorageVolumes.INSTANCE.getPrimaryVolume(context);
       String rootPath = item == null || item.rootPath == null ? "" : item.rootPath;
       String combined = pathInstance.rootSegment(rootPath, path);
       entry.title = combined != null ? combined : "";


        // Nothing is recorded, so repeated calls for the same path each give a separate entry.
        return entry;
    }
}
