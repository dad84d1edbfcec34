/*
 * Holds shared scan results in static concurrent collections: sixteen queues of ScanEntry, a map
 * from Long keys to further queues, six maps of String to Integer counts, and a current path
 * string. Every field is static, and INSTANCE is the object through which reset is called. The
 * concurrent types let several threads add entries at the same time.
 */
package app.indexer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache2.ScanEntry;

public final class ScanState {

    /**
     * reset does not touch this field, so it keeps its value across scans until it is reassigned.
     */
    public static String currentScanPath;

    public static final ScanState INSTANCE = new ScanState();

    public static final ConcurrentLinkedQueue<ScanEntry> fileQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> imageQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> videoQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> audioQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> apkQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> obbQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> archiveQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> subtitleQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> documentQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> mediaQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> zipQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> textQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> folderQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> pendingQueue = new ConcurrentLinkedQueue();

    /** Recent-file and large-file copies made by MediaScanParser during a full scan. */
    public static final ConcurrentLinkedQueue<ScanEntry> recentQueue = new ConcurrentLinkedQueue();

    public static final ConcurrentLinkedQueue<ScanEntry> largeQueue = new ConcurrentLinkedQueue();

    /**
     * Each value is a whole queue, so clearing this map drops every inner queue along with its
     * key.
     */
    public static final ConcurrentHashMap<Long, ConcurrentLinkedQueue<ScanEntry>> sizeQueues = new ConcurrentHashMap();

    /**
     * Like the other count maps, this is a ConcurrentHashMap, which rejects null keys and null
     * values.
     */
    public static final ConcurrentHashMap<String, Integer> retryCounts = new ConcurrentHashMap();

    public static final ConcurrentHashMap<String, Integer> skipCounts = new ConcurrentHashMap();

    public static final ConcurrentHashMap<String, Integer> hiddenCounts = new ConcurrentHashMap();

    public static final ConcurrentHashMap<String, Integer> scanCounts = new ConcurrentHashMap();

    public static final ConcurrentHashMap<String, Integer> pathCounts = new ConcurrentHashMap();

    public static final ConcurrentHashMap<String, Integer> extraCounts = new ConcurrentHashMap();

    /**
     * Each collection is cleared by its own call, so the reset as a whole is not atomic. An entry
     * added to an already cleared collection while reset is still running stays there afterwards.
     */
    public final void reset() {
        fileQueue.clear();
        imageQueue.clear();
        videoQueue.clear();
        audioQueue.clear();
        apkQueue.clear();
        obbQueue.clear();
        archiveQueue.clear();
        subtitleQueue.clear();
        documentQueue.clear();
        mediaQueue.clear();
        zipQueue.clear();
        textQueue.clear();
        folderQueue.clear();
        sizeQueues.clear();
        pendingQueue.clear();
        recentQueue.clear();
        largeQueue.clear();
        retryCounts.clear();
        skipCounts.clear();
        hiddenCounts.clear();
        scanCounts.clear();
        pathCounts.clear();
        extraCounts.clear();
    }
}
