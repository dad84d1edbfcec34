/*
 * Runs a cache prescan as a producer and consumers. startPrefetch clears the shared state and
 * submits one ScanTask and five PreloadWorkers to a five-thread pool, then blocks its caller for
 * up to 15 seconds. ScanTask merges the stored rules of each package with the caller's rules,
 * filters them, stamps each with its package and ignored flag, and enqueues it. Each worker polls
 * the queue and passes the rule to processItem, which builds an entry and adds its size to
 * per-package buckets. The running flag controls every loop and is also the stop signal given to
 * the scan; the producing flag tells workers whether an empty queue means the work is finished.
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
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.cleaner.scan.IgnoredPackages;
import app.cleaner.scan.ScanCallbacks;
import app.cache.scan.CacheScanEngine;
import app.cache.scan2.CacheScanner;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;

/**
 * 预扫描缓存管理器
 *
 * 一个生产者线程 (ScanTask) 按包名加载规则并放入队列，
 * 多个消费者线程 (PreloadWorker) 从队列取出规则执行扫描，
 * 扫描结果按包名汇总到 priorityBuckets / prefetchBuckets。
 */
public class PreloadManager {
    /**
     * Keyed by package name. Only entries whose rule priority passes isEligible are added here.
     */
    public ConcurrentHashMap<String, Bucket> priorityBuckets = new ConcurrentHashMap<>();
    /**
     * Keyed by package name. Only entries from rules marked ignored by ScanTask are added here.
     */
    public ConcurrentHashMap<String, Bucket> prefetchBuckets = new ConcurrentHashMap<>();
    /**
     * Filled by ScanTask and drained by the workers. It is also passed into buildEntry.
     */
    public BlockingQueue<CacheScanner> queue = new LinkedBlockingQueue<>();

    // 线程池
    public ExecutorService executor;
    /**
     * startPrefetch sets this and nothing in it clears it afterwards, so reset must run before
     * another startPrefetch call can do any work.
     */
    public boolean running = false;
    /**
     * True while ScanTask is still enqueuing, so workers can tell a queue that is briefly empty
     * from one that is finished.
     */
    private volatile boolean producing = false;

    /**
     * Returns true once running is false, so the scan inside buildEntry reads true as a request to
     * stop.
     */
    public StopCheck stopCheck = new StopCheck() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    public static class SingletonHolder {
        public static final PreloadManager INSTANCE = new PreloadManager();
    }

    /**
     * items is a concurrent queue, so adding needs no lock; totalSize is only changed while
     * holding the bucket's monitor.
     */
    public static class Bucket {
        public ConcurrentLinkedQueue<ScanEntry> items = new ConcurrentLinkedQueue<>();
        public long totalSize = 0;
    }


    /**
     * Entries that are null or have size 0 are dropped. For example, a rule with priority 2 and an
     * entry of size 4096 gets state 2 and both flags true, and goes into the priority bucket. A
     * priority-3 rule gets both flags false and is left out of that bucket unless the config flag
     * in isEligible is set. It can still reach the prefetch bucket if it is marked ignored.
     */
    public static void processItem(PreloadManager manager,
                            Context ctx,
                            ExternalStorageItem vol,
                            CacheScanner rule,
                            ScanCallbacks callbacks,
                            ScanType scanType) {
        long start = SystemClock.elapsedRealtime();
        ScanEntry entry = CacheScanner.buildEntry(ctx, rule, vol, callbacks, manager.queue, scanType, manager.stopCheck);
        long end = SystemClock.elapsedRealtime();

        if (entry != null && entry.size > 0) {
            entry.state = 2;

            if (rule.priority <= 2) {
                entry.priority = rule.priority;
                entry.prefetchable = true;
                entry.cacheable = true;

            } else {
                entry.priority = rule.priority;
                entry.prefetchable = false;
                entry.cacheable = false;
            }

            entry.description = rule.getDescription(ctx);

            // 1. 存入 priority 桶
            if (manager.isEligible(rule.priority)) {
                Bucket pBucket = manager.priorityBuckets.get(rule.packageName);
                if (pBucket == null) {
                    pBucket = new Bucket();
                    // Two workers can race to create the bucket for the same package. The one that
                    // loses uses the bucket that won, so no entries are lost.
                    Bucket prev = manager.priorityBuckets.putIfAbsent(rule.packageName, pBucket);
                    if (prev != null) pBucket = prev;
                }
                pBucket.items.add(entry);
                // The long += is not atomic, so concurrent workers adding to the same bucket must
                // hold its lock.
                synchronized (pBucket) {
                    pBucket.totalSize += entry.size;
                }
            }

            // 2. 存入 prefetch 桶 (仅在已忽略应用时)
            if (rule.ignored) {
                Bucket fBucket = manager.prefetchBuckets.get(rule.packageName);
                if (fBucket == null) {
                    fBucket = new Bucket();
                    Bucket prev = manager.prefetchBuckets.putIfAbsent(rule.packageName, fBucket);
                    if (prev != null) fBucket = prev;
                }
                fBucket.items.add(entry);
                synchronized (fBucket) {
                    fBucket.totalSize += entry.size;
                }

            }
        }
    }

    /**
     * running is cleared first so the producer and worker loops exit. shutdownNow interrupts any
     * worker blocked in poll, which then returns through its InterruptedException handler.
     */
    public void reset() {
        running = false;
        queue.clear();
        priorityBuckets.clear();
        prefetchBuckets.clear();
        // 安全地关闭线程池
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdownNow();
                executor = null;
            }
        } catch (Throwable ignore) {
            executor = null;
        }
    }

    public void startPrefetch(List<String> appList, HashMap<String, List<CacheScanner>> rulesMap, ScanCallbacks callbacks, boolean checkSymbolic, ScanType scanType) {
        if (running) {
            return;
        }

        long start = SystemClock.elapsedRealtime();
        running = true;
        producing = true;
        queue.clear();
        priorityBuckets.clear();
        prefetchBuckets.clear();

        // ExecutorService
        executor = Executors.newFixedThreadPool(5);
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.execute(new ScanTask(appList, rulesMap, checkSymbolic));
            }
            // 启动 5 个消费者线程
            for (int i = 0; i < 5; i++) {
                if (executor != null && !executor.isShutdown()) {
                    executor.execute(new PreloadWorker(callbacks, scanType));
                }
            }
        } catch (Throwable ignore) {
        }

        try {
            if (executor != null) {
                // shutdown lets the submitted tasks finish. If they are still running after 15
                // seconds, shutdownNow interrupts them, and the results collected so far stay in
                // the buckets.
                executor.shutdown();
                if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            }
        } catch (Exception e) {
            // 兜底：如果 awaitTermination 抛异常（如当前线程被中断），尝试强制关闭
            if (executor != null) executor.shutdownNow();
        }

        long end = SystemClock.elapsedRealtime();
    }

    public class ScanTask implements Runnable {
        public List<String> packageNames;
        public HashMap<String, List<CacheScanner>> rulesByPackage;

        public ScanTask(List<String> list, HashMap<String, List<CacheScanner>> rulesmap, boolean checkSymbolic) {
            packageNames = list;
            rulesByPackage = rulesmap;
        }

        @Override
        public void run() {
            long time = SystemClock.elapsedRealtime();

            // producing is cleared here so workers stop waiting instead of polling forever.
            if (packageNames == null || rulesByPackage == null) {
                producing = false;
                return;
            }

            for (String pkg : packageNames) {
                try {

                    // running is checked before and after the rule load, which may be slow, so
                    // reset takes effect quickly.
                    if (!running) return;

                    // 判断是否被忽略
                    boolean isIgnored = IgnoredPackages.packages.getValue().contains(pkg);

                    List<CacheScanner> rules = CacheScanner.forPackage(AppContext.context(), pkg);

                    if (!running) return;

                    if (rules == null) {
                        rules = new ArrayList<>();
                    }

                    // Stored rules whose basePath matches a caller rule are removed first, then
                    // the caller's rules are appended, so the caller's version is the one kept.
                    List<CacheScanner> inMemoryRules = rulesByPackage.get(pkg);
                    // 剔除重复的规则
                    removeDuplicates(rules, inMemoryRules);

                    if (inMemoryRules != null && inMemoryRules.size() > 0) {
                        rules.addAll(inMemoryRules);
                    }

                    // 遍历该包下的所有规则
                    for (CacheScanner rule : rules) {
                        try {
                            if (!running) break;
                            // Rules with sortOrder 3 are never queued.
                            if (rule.sortOrder == 3) continue;

                            // 准入检查
                            if (!isEligible(rule.priority)) {
                                continue;
                            }

                            // 规则是否需要处理
                            if (!CacheScanEngine.getInstance(AppContext.context()).isAllowed(rule, isIgnored)) {
                                continue;
                            }

                            // 关键步骤：装填规则信息
                            rule.packageName = pkg;
                            rule.ignored = isIgnored;

                            // 丢入队列，供消费者线程执行 processItem
                            queue.add(rule);

                        } catch (Throwable ignore) {
                        }
                    }

                } catch (Throwable ignore) {
                }
            }
            // This line is reached only if the loop ends normally. An early return leaves
            // producing true, but the workers still exit because running is false.
            producing = false;
        }

        /**
         * Removes from baseRules each rule whose basePath equals that of any in-memory rule. For
         * example, stored paths A and B against an in-memory path B leave only A. A null basePath
         * on either side never counts as a match.
         */
        public final void removeDuplicates(List<CacheScanner> baseRules, List<CacheScanner> inMemoryRules) {
            Iterator<CacheScanner> iterator = baseRules.iterator();
            while (iterator.hasNext()) {
                CacheScanner baseRule = iterator.next();
                if (inMemoryRules == null || inMemoryRules.size() == 0) continue;
                for (CacheScanner inMemoryRule : inMemoryRules) {
                    CacheScanner.ScanRule original = baseRule.rule;
                    CacheScanner.ScanRule memory = inMemoryRule.rule;
                    if (original != null && memory != null) {
                        if (original.basePath != null && original.basePath.equals(memory.basePath)) {
                            iterator.remove();
                            break; // 找到重复项，跳出内层 for 即可
                        }
                    }
                }
            }
        }
    }

    /**
     * When the config flag isScanSuspiciousRule is set, every priority passes. Otherwise only
     * priority 2 or lower passes, so 3 gives false.
     */
    public final boolean isEligible(int priority) {
        if (AppContext.Cipher2.getConfig().isScanSuspiciousRule) return true;
        return !(priority > 2);
    }


    public class PreloadWorker implements Runnable {
        public ScanCallbacks callbacks;
        public ScanType type;

        public PreloadWorker(ScanCallbacks cb, ScanType scanType) {
            callbacks = cb;
            type = scanType;
        }

        @Override
        public void run() {
            while (running) {

                CacheScanner rule;

                try {
                    // A worker ends once the producer has finished and the queue is empty.
                    rule = queue.poll(300, TimeUnit.MILLISECONDS);
                    if (!running) return;
                    if (rule == null) {
                        // While the producer is still running, an empty poll just retries. After
                        // it stops, one last non-blocking poll picks up a rule that was enqueued
                        // after the timed poll, and an empty result ends the worker.
                        if (producing) continue;
                        rule = queue.poll();
                        if (rule == null) return;
                    }
                } catch (InterruptedException e) {
                    // Reached when reset or the timeout calls shutdownNow while this worker is
                    // waiting in poll.
                    return;
                }


                try {
                    // Every rule is scanned against the primary volume. Any exception is
                    // swallowed, so one bad rule does not stop this worker.
                    processItem(PreloadManager.this, AppContext.context(), StorageVolumes.INSTANCE.getPrimaryVolume(AppContext.context()), rule, callbacks, type);
                } catch (Throwable e1) {
                }
            }
        }


    }
}
