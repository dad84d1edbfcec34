/*
 * Turns package keys into cache-scan entries through a producer/consumer pipeline. KeyScanner
 * merges each key's own scanners with caller-supplied ones, filters them and puts them on the
 * shared queue, while PrefetchWorker threads poll that queue and pass each scanner to
 * scheduleRequest, which builds a ScanEntry and files it into per-package buckets. The running
 * flag gates both sides and, inverted, becomes stopCheck. The producing flag tells workers whether
 * an empty queue is final. Set running to true and construct the KeyScanner before workers start,
 * or a worker finding an empty queue after its first 300 ms wait exits at once.
 */
package app.prefetch;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import app.cache.scan.CacheScanEngine;
import app.cache.scan2.CacheScanner;
import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.cleaner.scan.IgnoredPackages;
import app.cleaner.scan.ScanCallbacks;

/**
 * Queues cache scanners per package key and collects the resulting entries into buckets.
 */
public class Prefetcher {

    /**
     * Entries for one package plus their summed size; items is a concurrent queue, and totalSize
     * is only incremented while holding the bucket's monitor because += on a long is not atomic.
     */
    public static class Bucket {
        public ConcurrentLinkedQueue<ScanEntry> items = new ConcurrentLinkedQueue<>();
        public long totalSize = 0;
    }

    /**
     * Keyed by package name, and filled only from scanners with priority 2 or lower.
     */
    public ConcurrentHashMap<String, Bucket> buckets = new ConcurrentHashMap<>();
    /**
     * Keyed by package name and filled from scanners whose package is in the ignored set, so one
     * entry can sit in both maps.
     */
    public ConcurrentHashMap<String, Bucket> pendingBuckets = new ConcurrentHashMap<>();
    public BlockingQueue<CacheScanner> queue = new LinkedBlockingQueue<>();
    /**
     * Cleared by reset; every loop here checks it, and stopCheck exposes it inverted to
     * buildEntry.
     */
    public volatile boolean running = false;
    /**
     * Set when a KeyScanner is constructed and cleared when its run ends, including an early exit
     * for null inputs or a stop.
     */
    private volatile boolean producing = false;
    public ExecutorService executor;

    /**
     * Clearing running first lets loops exit on their next check; shutdownNow interrupts workers
     * blocked in poll, which then return, and executor is nulled even if shutdown throws.
     */
    public void reset() {
        running = false;
        queue.clear();
        buckets.clear();
        pendingBuckets.clear();
        if (executor != null && !executor.isShutdown()) {
            try {
                executor.shutdownNow();
                executor = null;
            } catch (Exception e) {
                executor = null;
            }
        }
    }

    /**
     * Reports true once running is false, so buildEntry sees a stop request as soon as reset is
     * called.
     */
    public StopCheck stopCheck = new StopCheck() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    /**
     * Takes scanners from the queue and turns them into entries until the queue stays empty.
     */
    public class PrefetchWorker implements Runnable {
        public ScanCallbacks callbacks;
        public ScanType config;

        public PrefetchWorker(ScanCallbacks callbacks, ScanType config) {
            this.callbacks = callbacks;
            this.config = config;
        }

        @Override
        public void run() {
            while (running) {
                CacheScanner scanner = null;
                try {
                    // The bounded wait lets the loop notice running turning false within 300 ms
                    // instead of blocking forever.
                    scanner = queue.poll(300L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    return;
                }
                // A null poll ends the worker only once the key scanner has finished and the
                // queue is still empty.
                if (scanner == null) {
                    if (producing) continue;
                    // Rechecks once, so a scanner added just before producing was cleared is still
                    // handled.
                    scanner = queue.poll();
                    if (scanner == null) break;
                }
                try {
                    Context context = AppContext.context();
                    ExternalStorageItem volItem = StorageVolumes.INSTANCE.getPrimaryVolume(AppContext.context());
                    // Any throwable from one scanner is swallowed so the worker moves on to the
                    // next queued scanner.
                    scheduleRequest(Prefetcher.this, context, volItem, scanner, callbacks, config);
                } catch (Throwable t) {
                }
            }
        }
    }

    public class KeyScanner implements Runnable {
        public List<String> keys;
        public HashMap<String, List<CacheScanner>> scannersByKey;
        public boolean deep;

        public KeyScanner(List<String> keys, HashMap<String, List<CacheScanner>> scannersByKey, boolean deep) {
            this.keys = keys;
            this.scannersByKey = scannersByKey;
            this.deep = deep;
            // Set here rather than in run, so workers already polling keep waiting even before
            // this runnable starts.
            producing = true;
        }

        @Override
        public void run() {
            SystemClock.elapsedRealtime();

            List<String> listCopy = keys;
            HashMap<String, List<CacheScanner>> mapCopy = scannersByKey;
            if (listCopy == null || mapCopy == null) {
                // Without clearing the flag, workers would keep polling an empty queue for as long
                // as running stays true.
                producing = false;
                return;
            }

            Iterator itr = listCopy.iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                try {
                    if (!running) break;
                    
                    boolean ignored = IgnoredPackages.packages.getValue().contains(key);

                    List<CacheScanner> scannerList = CacheScanner.forPackage(AppContext.context(), key);
                    if (scannerList == null) {
                        scannerList = new ArrayList<>();
                    }

                    List<CacheScanner> keyScanners = mapCopy.get(key);
                    // Supplied scanners take precedence: with own base paths A,B and supplied B,C,
                    // dedupe leaves A and the append gives A,B(supplied),C.
                    dedupe(scannerList, keyScanners);

                    if (keyScanners != null && keyScanners.size() > 0) {
                        scannerList.addAll(keyScanners);
                    }

                    Iterator innerItr = scannerList.iterator();
                    while (innerItr.hasNext()) {
                        CacheScanner scanner = (CacheScanner) innerItr.next();
                        try {
                            if (!running) break;

                            // Scanners with sortOrder 3 are never queued.
                            if (scanner.sortOrder == 3) continue;
                            // A deep run queues only scanners of priority 2 or lower.
                            if (deep && scanner.priority > 2) continue;

                            boolean sizeOk = CacheScanEngine.getInstance(AppContext.context()).isAllowed(scanner, ignored);
                            if (!sizeOk) continue;

                            // Stamped so scheduleRequest can pick the right buckets without
                            // knowing the key.
                            scanner.packageName = key;
                            scanner.ignored = ignored;
                            queue.add(scanner);
                        } catch (Throwable t) {
                        }
                    }
                } catch (Throwable t) {
                }
            }
            // Reached after a full pass or a break on stop, letting idle workers finish once the
            // queue drains.
            producing = false;
        }

        /**
         * Removes from {@code list} every scanner whose rule path also appears in {@code list2}.
         */
        public final void dedupe(List<CacheScanner> list, List<CacheScanner> list2) {
            // Compares every pair, so cost is the product of the list sizes; a null or empty list2
            // leaves list untouched, and a null rule or null basePath never matches.
            Iterator itr = list.iterator();
            outer: while (itr.hasNext()) {
                CacheScanner scanner = (CacheScanner) itr.next();
                if (list2 != null) {
                    int size2 = list2.size();
                    if (size2 != 0) {
                        boolean found = false;
                        Iterator innerItr = list2.iterator();
                        while (innerItr.hasNext()) {
                            CacheScanner scanner2 = (CacheScanner) innerItr.next();
                            CacheScanner.ScanRule rule1 = scanner.rule;
                            CacheScanner.ScanRule rule2 = scanner2.rule;
                            if (rule1 != null && rule2 != null) {
                                String path1 = rule1.basePath;
                                String path2 = rule2.basePath;
                                if (path1 != null) {
                                    if (path1.equals(path2)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (found) {
                            itr.remove();
                            continue outer;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one entry and adds it to buckets, pendingBuckets, both or neither; entries whose size
     * is zero or less are dropped.
     */
    public static void scheduleRequest(
        Prefetcher prefetcher,
        android.content.Context context, 
        ExternalStorageItem volItem, 
        CacheScanner scanner, 
        ScanCallbacks callbacks, 
        ScanType scanType
    ) {
        SystemClock.elapsedRealtime();

        // Receives the shared queue and stopCheck, so a long build can stop after reset.
        ScanEntry entry = CacheScanner.buildEntry(
            context, scanner, volItem, callbacks, prefetcher.queue, scanType, prefetcher.stopCheck
        );

        if (entry != null) {
            if (entry.size <= 0) return;

            // Every entry that passes the size check gets state 2 and the scanner's priority as
            // its level.
            entry.state = 2;
            int depth = scanner.priority;
            entry.level = depth;
            
            // Priority 2 or lower marks the entry both prefetchable and cacheable; higher priority
            // clears both flags.
            if (depth <= 2) {
                entry.prefetchable = true;
                entry.cacheable = true;
            } else {
                entry.prefetchable = false;
                entry.cacheable = false;
            }

            entry.description = scanner.getDescription(context);

            if (scanner.priority <= 2) {
                Bucket bucket = prefetcher.buckets.get(scanner.packageName);
                if (bucket == null) {
                    bucket = new Bucket();
                    // get followed by putIfAbsent means two workers racing on a new package end up
                    // sharing one bucket, since the loser adopts the winner's.
                    Bucket existing = prefetcher.buckets.putIfAbsent(scanner.packageName, bucket);
                    if (existing != null) bucket = existing;
                }
                bucket.items.add(entry);
                synchronized (bucket) {
                    bucket.totalSize += entry.size;
                }
            }

            // Ignored packages' entries also go to pendingBuckets regardless of priority, using
            // the same create-once pattern.
            if (scanner.ignored) {
                Bucket pBucket = prefetcher.pendingBuckets.get(scanner.packageName);
                if (pBucket == null) {
                    pBucket = new Bucket();
                    Bucket existing = prefetcher.pendingBuckets.putIfAbsent(scanner.packageName, pBucket);
                    if (existing != null) pBucket = existing;
                }
                pBucket.items.add(entry);
                synchronized (pBucket) {
                    pBucket.totalSize += entry.size;
                }
            }
        }
    }
}
