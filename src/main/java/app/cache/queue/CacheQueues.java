package app.cache.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache2.ScanEntry;

/**
 * Static, thread-safe queues of scan entries shared by every user; INSTANCE holds no state of its
 * own.
 */
public final class CacheQueues {
    public static final CacheQueues INSTANCE = new CacheQueues();
    
    public static final ConcurrentLinkedQueue<ScanEntry> pending = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<ScanEntry> running = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<ScanEntry> finished = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<ScanEntry> failed = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<ScanEntry> waiting = new ConcurrentLinkedQueue<>();
    /** Copies of recently changed and of large files from media scans (MediaScanParser). */
    public static final ConcurrentLinkedQueue<ScanEntry> recentQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<ScanEntry> largeQueue = new ConcurrentLinkedQueue<>();

}
