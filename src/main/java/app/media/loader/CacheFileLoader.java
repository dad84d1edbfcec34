/*
 * Builds file scan entries of one fixed category with unknown file type, marked readable, visible
 * and not a folder, either from a cursor row's path or from a scanned directory node. Both
 * builders title the entry by passing the primary volume's root path and the entry path to
 * rootSegment. Both consult ScanState.pathCounts and CacheRegistry.countBySize with the path as
 * key, and they share ScanState.sizeQueues, so calls from any thread affect each other. The first
 * call for a given path queues the entry, and later calls for that path skip queueing:
 * createFromCursor then returns null, while createEntry still returns the entry it built.
 */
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
import app.indexer.ScanState;
import app.clean.model.FileType;
import app.util5.DateUtils;
import app.util5.ExternalStoragePaths;
import app.util5.FilePaths;

/**
 * Creates scan entries of category 47 and queues them by size,
 * unless their path is already known.
 */
public final class CacheFileLoader extends MediaScanParser {

    @Override
    public ScanEntry createFromCursor(Context context, Cursor cursor, String path) {
        ScanState stateInstance = ScanState.INSTANCE;
        // A path recorded by an earlier call of either builder yields null here, so each path is
        // queued at most once by this class.
        if (stateInstance.pathCounts.containsKey(path)) return null;
        
        CacheRegistry registryInstance = CacheRegistry.INSTANCE;
        // A path found in the registry map also yields null before any entry is built.
        if (registryInstance.countBySize.containsKey(path)) return null;
        
        ScanEntry entry = new ScanEntry();
        entry.type  = 47;
        entry.fileType  = FileType.UN_KNOW;  
        entry.hidden  = false;
        entry.isFolder = false;
        entry.filePath      = path;
        entry.readable  = true;
        // Size and time come from the inherited defaults, not the cursor, so every entry made here
        // goes into the one queue keyed by fileSize.
        entry.size      = fileSize;
        entry.timestamp = dateModified;
        // The description is the formatted timestamp, so it follows the inherited dateModified
        // value.
        entry.description  = DateUtils.DateFormatter.INSTANCE.format(entry.timestamp);
        
        // Title from the entry path and the primary volume's root path
        app.util5.FilePaths.PathOps pathInstance = app.util5.FilePaths.INSTANCE.getInstance();
        String entryPath = entry.filePath;
        ExternalStorageItem item = StorageVolumes.INSTANCE.getPrimaryVolume(context);
        // Without a primary volume or its root path, rootSegment gets an empty root instead of
        // null.
        String rootPath = item == null || item.rootPath == null ? "" : item.rootPath;
        String combined = pathInstance.rootSegment(rootPath, entryPath);
        // A null result becomes an empty title, so title is never null.
        entry.title = combined != null ? combined : "";

        // Indexing logic (Queue population)
        Map<Long, ConcurrentLinkedQueue<ScanEntry>> QUEUES_BY_SIZE = stateInstance.sizeQueues;
        
        // This get is only a fast path, since the queue it finds may still be missing when
        // putIfAbsent runs.
        ConcurrentLinkedQueue<ScanEntry> q = QUEUES_BY_SIZE.get(entry.size);
        if (q == null) {
            q = new ConcurrentLinkedQueue<>();
        }
      // If two threads both find no queue for size 1024, the first putIfAbsent installs its queue
      // and returns null. The second gets that queue back and uses it, so no entry lands in a
      // discarded queue.
      ConcurrentLinkedQueue<ScanEntry> prev = stateInstance.sizeQueues.putIfAbsent(entry.size, q);
      if (prev != null) q = prev;
      

        q.add(entry);
       // The path is marked after queueing, and that mark is what makes later calls for this path
       // return early.
       stateInstance.pathCounts.put(entry.filePath, 1);


       return entry;
    }

    @Override
    public FileType getFileType() {
        return FileType.UN_KNOW; 
    }

    @Override
    public ScanEntry createEntry(Context context, app.clean.scan.ScanEntry leveledDir, long size, long lastModified) {
        ScanEntry entry = new ScanEntry();
        entry.type = 47;
        entry.fileType = FileType.UN_KNOW;  
        entry.readable = true;
        entry.isFolder = false;
        entry.hidden = false;
        // A URI takes precedence: the path is resolved from its string form, and the string is
        // kept in uriString. Otherwise the node's path is used, or an empty string when that is
        // null.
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

        // Indexing logic (Queue population)
        ScanState stateInstance = ScanState.INSTANCE;
       // Unlike createFromCursor, a known path still returns the fully built entry, just not
       // queued again.
       if (stateInstance.pathCounts.containsKey(entry.filePath)) return entry;
        
        CacheRegistry registryInstance = CacheRegistry.INSTANCE;
       if (registryInstance.countBySize.containsKey(entry.filePath)) return entry;
        
        Map<Long, ConcurrentLinkedQueue<ScanEntry>> QUEUES_BY_SIZE = stateInstance.sizeQueues;
       
        // Entries are bucketed by the size argument, so files of equal size share one queue.
        ConcurrentLinkedQueue<ScanEntry> q = QUEUES_BY_SIZE.get(entry.size);
        if (q == null) {
            q = new ConcurrentLinkedQueue<>();
        }
      ConcurrentLinkedQueue<ScanEntry> prev = stateInstance.sizeQueues.putIfAbsent(entry.size, q);
      if (prev != null) q = prev;
      

        q.add(entry);
       stateInstance.pathCounts.put(entry.filePath, 1);


        return entry;
    }
}
