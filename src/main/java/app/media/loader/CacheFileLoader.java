package app.media.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache2.CacheRegistry;
import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.media.parse.MediaScanParser;
import app.scan.ScanDirInfo;
import app.indexer.ScanState;
import app.clean.model.FileType;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.util5.PathUtils2;

/**
 * Creates scan entries of category 47 and queues them by size,
 * unless their path is already known.
 */
public final class CacheFileLoader extends MediaScanParser {

    /**
     * Returns null and queues nothing when the scan state or the cache registry already holds this
     * path, so a repeated path is not queued again.
     */
    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String path) {
        ScanState stateInstance = ScanState.instance;
        if (stateInstance.pathCounts.containsKey(path)) return null;
        
        CacheRegistry registryInstance = CacheRegistry.instance;
        if (registryInstance.pathCounts.containsKey(path)) return null;
        
        ScanEntry entry = new ScanEntry();
        entry.category  = 47;
        entry.fileType  = FileType.UN_KNOW;  
        entry.isHidden  = false;
        entry.isDirectory = false;
        entry.path      = path;
        entry.readable  = true;
        // Size and time come from the inherited defaults, not the cursor, so every entry made here
        // goes into the one queue keyed by defaultSize.
        entry.size      = defaultSize;
        entry.lastModified = defaultLastModified;
        entry.description  = DateUtils.instance.format(entry.lastModified);
        
        // Title from the entry path and the primary volume's root path
        PathUtils2.PathOps pathInstance = PathUtils2.instance;
        String entryPath = entry.path;
        ExternalStorageItem item = StorageVolumes.instance.getPrimaryVolume(context);
        String rootPath = item == null || item.rootPath == null ? "" : item.rootPath;
        // With no primary volume or no root path, the root is passed as "". A null join result
        // leaves the title as "" rather than null.
        String combined = pathInstance.join(entryPath, rootPath);
        entry.title = combined != null ? combined : "";

        // Indexing logic (Queue population)
        Map<Long, ConcurrentLinkedQueue<ScanEntry>> QUEUES_BY_SIZE = stateInstance.queuesBySize;
        
        ConcurrentLinkedQueue<ScanEntry> q = QUEUES_BY_SIZE.get(entry.size);
        if (q == null) {
            q = new ConcurrentLinkedQueue<>();
        }
      // Putting back an existing queue changes nothing. For a new queue, this put is what makes it
      // reachable from queuesBySize.
      stateInstance.queuesBySize.put(entry.size, q);
      

        q.add(entry);
       // The path is recorded only after queueing, so the checks at the top skip it on later
       // calls.
       stateInstance.pathCounts.put(entry.path, 1);


       return entry;
    }

    @Override
    public FileType getFileType() {
        return FileType.UN_KNOW; 
    }

    /**
     * Unlike createFromCursor, a known path still returns an entry here, but that entry is neither
     * queued nor recorded.
     */
    @Override
    public ScanEntry createFromDirectory(Context context, ScanDirInfo leveledDir, long size, long lastModified) {
        ScanEntry entry = new ScanEntry();
        entry.category = 47;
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

        // Indexing logic (Queue population)
        ScanState stateInstance = ScanState.instance;
       // The duplicate check runs after the entry is fully built, so callers get a complete entry
       // whether or not it is queued.
       if (stateInstance.pathCounts.containsKey(entry.path)) return entry;
        
        CacheRegistry registryInstance = CacheRegistry.instance;
       if (registryInstance.pathCounts.containsKey(entry.path)) return entry;
        
        Map<Long, ConcurrentLinkedQueue<ScanEntry>> QUEUES_BY_SIZE = stateInstance.queuesBySize;
       
        ConcurrentLinkedQueue<ScanEntry> q = QUEUES_BY_SIZE.get(entry.size);
        if (q == null) {
            q = new ConcurrentLinkedQueue<>();
        }
      stateInstance.queuesBySize.put(entry.size, q);
      

        q.add(entry);
       stateInstance.pathCounts.put(entry.path, 1);


        return entry;
    }
}
