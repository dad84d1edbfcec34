/*
 * Process-wide scan state: sixteen static queues of ScanEntry, a set of seen paths and seven
 * concurrent count maps, all reachable without an instance, so every stage of a scan reads and
 * writes the same collections. The single INSTANCE exists only to call clearAll, which resets
 * every one of these collections between scans. Each queue and map is individually thread-safe,
 * but nothing coordinates them with one another.
 */
package app.cache2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CacheRegistry {

  /**
   * Every field is static, so this instance carries no state of its own and is only the receiver
   * for clearAll.
   */
  public static final CacheRegistry INSTANCE = new CacheRegistry();

  public static final ConcurrentLinkedQueue<ScanEntry> copierQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> pendingQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> scanQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> sizeQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> deleteQueue = new ConcurrentLinkedQueue<>();
  /**
   * Unlike most queues here, this field and residualQueue are not final, so they can be swapped
   * for a new queue; clearAll empties whichever queue the field holds when it runs.
   */
  public static ConcurrentLinkedQueue<ScanEntry> cleanQueue = new ConcurrentLinkedQueue<>();
  public static ConcurrentLinkedQueue<ScanEntry> residualQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> listenerQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> apkQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> cacheQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> thumbQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> emptyQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> tempQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> spareQueue = new ConcurrentLinkedQueue<>();
  /** Copies of recently changed and of large files (MediaScanParser), handed over from CacheQueues or ScanState when a media or full scan ends. */
  public static final ConcurrentLinkedQueue<ScanEntry> recentQueue = new ConcurrentLinkedQueue<>();
  public static final ConcurrentLinkedQueue<ScanEntry> largeQueue = new ConcurrentLinkedQueue<>();
  /** Paths whose large-file copy was queued; clearAll clears it, so each path is queued once per scan. */
  public static final ConcurrentHashMap<String, Integer> seenPaths = new ConcurrentHashMap<>();
  /**
   * Groups entries in lists keyed by a long, unlike the other count maps, which map a string key
   * to an integer; none of the maps is final.
   */
  public static ConcurrentHashMap<Long, ArrayList<ScanEntry>> countByFolder =
      new ConcurrentHashMap<>();
  public static ConcurrentHashMap<String, Integer> countByPath =
      new ConcurrentHashMap<>();
  public static ConcurrentHashMap<String, Integer> countByName =
      new ConcurrentHashMap<>();
  public static ConcurrentHashMap<String, Integer> countByExt =
      new ConcurrentHashMap<>();
  public static ConcurrentHashMap<String, Integer> countByDepth =
      new ConcurrentHashMap<>();
  public static ConcurrentHashMap<String, Integer> countBySize =
      new ConcurrentHashMap<>();
  public static ConcurrentHashMap<String, Integer> countByOwner =
      new ConcurrentHashMap<>();

  /**
   * Empties each collection one after another, not as one atomic step, so an entry added to an
   * already cleared queue while this runs stays there until the next call.
   */
  public final void clearAll() {
    copierQueue.clear();
    pendingQueue.clear();
    scanQueue.clear();
    sizeQueue.clear();
    deleteQueue.clear();
    cleanQueue.clear();
    residualQueue.clear();
    listenerQueue.clear();
    apkQueue.clear();
    cacheQueue.clear();
    thumbQueue.clear();
    emptyQueue.clear();
    tempQueue.clear();
    spareQueue.clear();
    recentQueue.clear();
    largeQueue.clear();
    seenPaths.clear();
    countByFolder.clear();
    countByPath.clear();
    countByName.clear();
    countByExt.clear();
    countByDepth.clear();
    countBySize.clear();
    countByOwner.clear();
  }
}
