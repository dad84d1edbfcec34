/*
 * Builds a per-app cache scan result for one external storage root. scanCache first gets cache
 * rules, either from the compound result of the engine passed in (preload mode) or by querying the
 * cache store and then the local store for the first requested package; in the second case it
 * groups the rules by hashed directory and sub-directory. It then lists the storage root, rewrites
 * matching rules with the real directory names it finds, and hands the packages and rules to a
 * PreloadManager or a fresh Prefetcher. Finally it turns their size buckets into ScanEntry items.
 * cancel shares the cancelled flag, lock and the helper references with scanCache, and resolve
 * separately walks a document tree one path segment at a time.
 */
package app.prefetch;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ViewBinding.app2.result.DocumentRoot;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;

import app.cache.scan.AppCategoryMap;
import app.cache.scan.CacheQueryResult;
import app.cache.scan.CacheScanEngine.CompoundQueryResult;
import app.cache.scan.CacheScanEngine.PackageRuleGroup;
import app.indexer.DocumentFileWrapper;
import app.cache.scan2.CacheScanner;
import app.cache.scan2.ScanPathGroup;
import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cleaner.scan.DocumentFiles;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.util5.ExternalStoragePaths;
import app.util5.FileSystemHelper;
import app.util5.HashUtils;
import app.scan5.ScanHelperKt;

/**
 * One instance runs in one mode for its whole life: usePreload is fixed at construction and picks
 * both the rule source and the helper that scans.
 */
public class CacheScanEngine {
    /**
     * Read without the lock at each checkpoint in scanCache and written under the lock by cancel.
     * Nothing in this class sets it back to false, so after cancel every later scanCache call on
     * this instance returns null.
     */
    public volatile boolean cancelled = false;
    /**
     * Held while scanCache installs or clears its helper and while cancel sets the flag and resets
     * the current helper, so cancel sees either no helper or the one scanCache is using.
     */
    public final Object lock = new Object();
    /**
     * Only set when usePreload is false. It is a new instance per scan and is nulled again before
     * scanCache returns.
     */
    public Prefetcher prefetcher = null;
    /**
     * Only set when usePreload is true. It holds the shared singleton while a scan runs and is
     * nulled before scanCache returns.
     */
    public PreloadManager preloadManager = null;
    public final boolean usePreload;

    public CacheScanEngine(boolean usePreload) {
        this.usePreload = usePreload;
    }

    /**
     * Walks down from {@code parent} following {@code segments} (compared case-insensitively),
     * starting at {@code index}. Returns null when a segment can't be found.
     */
    public static DocumentRoot resolve(
            DocumentRoot parent,
            String[] segments, int index) {
        // Base case: once every segment is matched the current document is the answer. For
        // example, with segments {"Android","data"} and index 0, two successful matches return the
        // "data" document.
        if (index >= segments.length) {
            return parent;
        }
        // The application context is needed to build child documents; without it nothing can be
        // resolved.
        Context context = AppContext.context();
        if (context == null) {
            return null;
        }
        ArrayList<DocumentFileWrapper> children = (ArrayList) DocumentFiles.listChildDocuments(parent.uri());
        if (children.size() > 0) {
            for (DocumentFileWrapper file : children) {
                String uriString = file.uri.toString();
                // Each child is identified by the last segment of its URI string; children whose
                // segment comes back empty are skipped rather than compared.
                String segment = ExternalStoragePaths.PathResolver.INSTANCE.getLastSegment(uriString);
                if (TextUtils.isEmpty(segment)) {
                    continue;
                }
                // Both sides are lower-cased with Locale.US so the match does not change with the
                // device's default locale.
                String lowerSegment = segment.toLowerCase(Locale.US);
                if (segments[index].toLowerCase(Locale.US).equals(lowerSegment)) {
                    // The first child that matches is followed and its result returned even when
                    // that is null. A second child whose name differs only in case is never tried.
                    return resolve(DocumentRoot.findChild(context,
                            file.uri), segments, index + 1);
                }
            }
        }
        // Reached when the parent has no children or none of them matches the wanted segment.
        return null;
    }

    /**
     * Returns null when cancelled at any checkpoint, when sdCard.path does not exist, or when its
     * listing fails. Without preload only packageNames.get(0) is queried for rules, so the list
     * must not be empty. Matched rules are changed in place: their basePath, subDirectory, enabled
     * flag and root are rewritten.
     */
    public ScanPathGroup scanCache(final ExternalStorageItem sdCard, Context context, app.cache.scan.CacheScanEngine engine, List<String> packageNames, final ScanCallbacks callbacks, ScanType taskInfo) {
        SystemClock.elapsedRealtime();
        CompoundQueryResult result;
        if (usePreload) {
            // In preload mode the rules come from the other engine, so this waits on it first. The
            // cancelled check comes after the wait so a cancel made during it is still honoured.
            engine.waitForDataReady();
            if (cancelled) {
                return null;
            }
            // The engine parameter is app.cache.scan.CacheScanEngine, a different class from this
            // one despite the shared simple name.
            result = engine.getCompoundedResult(packageNames);
        } else {
            if (cancelled) {
                return null;
            }
            // Only this first package is queried. queryPackages below holds just this one name,
            // and the later filter uses it.
            String packageName = packageNames.get(0);
            HashMap rulesByPackage = new HashMap<>();
            long queryStart = SystemClock.elapsedRealtime();
            new HashSet<>();
            ArrayList scanners = new ArrayList<>();
            ConcurrentHashMap scannersByPackage = new ConcurrentHashMap<>();
            ArrayList<String> queryPackages = new ArrayList<>();
            queryPackages.add(packageName);
            CacheQueryResult queryResult = null;
            try {
                // The cache query's items are used only when it returns a non-empty list and
                // engine.skipCache is false. Any Throwable is swallowed and logged only when DEBUG
                // is on.
                queryResult = ScanHelperKt.queryPathInfo(engine.appContext, queryPackages);
                if (app.cache.scan.CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine",
                            "startQuerySingleApp pkg:" + packageName + "  cache time:"
                            + (SystemClock.elapsedRealtime() - queryStart));
                }
                if (queryResult != null && queryResult.items != null
                        && queryResult.items.size() > 0
                        && !engine.skipCache) {
                    scanners.addAll(queryResult.items);
                    scannersByPackage.putAll(queryResult.byPackage);
                    SystemClock.elapsedRealtime();
                    if (app.cache.scan.CacheScanEngine.DEBUG) {
                        Log.i("CacheScanEngine",
                                "startQuerySingleApp pkg:" + packageName + ":rule size:"
                                + queryResult.items.size());
                    }
                }
            } catch (Throwable e) {
                if (app.cache.scan.CacheScanEngine.DEBUG) {
                    Log.e("CacheScanEngine", "startQuerySingleApp pkg:" + packageName, e);
                }
            }
            // Nothing usable from the cache: fall back to the local rule store
            if (scanners.size() == 0) {
                // The local query replaces queryResult, and its items and per-package map are
                // taken only when the list is non-empty.
                long localStart = SystemClock.elapsedRealtime();
                try {
                    queryResult = ScanHelperKt.queryPackageInfo(engine.appContext, queryPackages);
                } catch (Throwable e) {
                    if (app.cache.scan.CacheScanEngine.DEBUG) {
                        Log.e("CacheScanEngine", "startQuerySingleApp queryFromLocal pkg:" + packageName, e);
                    }
                }
                if (queryResult != null) {
                    List<CacheScanner> rules = queryResult.items;
                    if (rules != null && rules.size() > 0) {
                        scanners.addAll(queryResult.items);
                        scannersByPackage.putAll(queryResult.byPackage);
                        SystemClock.elapsedRealtime();
                    }
                }
                if (app.cache.scan.CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine",
                            "startQuerySingleApp queryFromLocal pkg:" + packageName + ",rule size:" + scanners.size() + ",time:"
                            + (SystemClock.elapsedRealtime() - localStart));
                }
            }
            // rulesByPackage is still empty here, so every key of scannersByPackage is copied in.
            // The key set comes from a HashMap copy so removeAll cannot change scannersByPackage
            // itself.
            Set knownKeys = rulesByPackage.keySet();
            Set newKeys = new HashMap<>(scannersByPackage).keySet();
            newKeys.removeAll(knownKeys);
            for (String key : (Set<String>) newKeys) {
                rulesByPackage.put(key, (List) scannersByPackage.get(key));
            }
            // Keep only the packages that were asked for
            if (!queryPackages.isEmpty()) {
                // queryPackages always holds exactly one name at this point, so this keeps at most
                // that package. For example, if the query returned rules for packages A and B and
                // A was asked for, only A's list survives.
                HashMap filtered = new HashMap<>();
                for (String key : queryPackages) {
                    List rules = (List) rulesByPackage.get(key);
                    if (rules != null) {
                        filtered.put(key, rules);
                    }
                }
                rulesByPackage = filtered;
            }
            // Group the rules by (hashed) directory name, then by (hashed) sub directory
            HashMap<String, PackageRuleGroup> groupsByDir = new HashMap<>();
            // groupsByDir is keyed by the hashed basePath for enabled rules and by the raw
            // basePath otherwise. Inside each group, rules without a sub-directory go to
            // unversioned and the rest to a set keyed by the (hashed) sub-directory.
            if (!rulesByPackage.isEmpty()) {
                for (String key : (Set<String>) rulesByPackage.keySet()) {
                    List rules = (List) rulesByPackage.get(key);
                    if (rules != null) {
                        for (CacheScanner scanner : (List<CacheScanner>) rules) {
                            // Rules whose sortOrder is 3 are never grouped, and the rewrite loops
                            // below skip them again.
                            if (scanner.sortOrder == 3) {
                                continue;
                            }
                            CacheScanner.ScanRule rule = scanner.rule;
                            String dirKey = rule.basePath;
                            String subDirKey = rule.subDirectory;
                            // A rule without a base path has no directory to match against, so it
                            // is dropped from grouping.
                            if (TextUtils.isEmpty(dirKey)) {
                                continue;
                            }
                            if (scanner.rule.enabled) {
                                dirKey = HashUtils.hasher.hashDirectory(dirKey);
                                if (!TextUtils.isEmpty(subDirKey)) {
                                    subDirKey = HashUtils.hasher.hashDirectory(subDirKey);
                                }
                            }
                            PackageRuleGroup group = groupsByDir.get(dirKey);
                            if (group == null) {
                                group = new PackageRuleGroup();
                                groupsByDir.put(dirKey, group);
                            }
                            if (TextUtils.isEmpty(subDirKey)) {
                                group.unversioned.add(scanner);
                                continue;
                            }
                            // The per-sub-directory bucket is a HashSet, so the same scanner
                            // reached twice is stored once. For example, an enabled rule with
                            // basePath "X" and subDirectory "cache" lands in
                            // groupsByDir[hash("X")].itemsByVersion[hash("cache")].
                            Set<CacheScanner> versionItems = group.itemsByVersion.get(subDirKey);
                            if (versionItems == null) {
                                versionItems = new HashSet<>();
                                group.itemsByVersion.put(subDirKey, versionItems);
                            }
                            versionItems.add(scanner);
                        }
                    }
                }
            }
            // Despite the field names, groupsByPackage here is keyed by directory hash and
            // itemsByPackage by package name.
            result = new CompoundQueryResult();
            result.groupsByPackage = groupsByDir;
            result.itemsByPackage = rulesByPackage;
        }
        // The puts further down go into whatever map the result holds, which in preload mode is
        // the map returned by the other engine.
        HashMap<String, List<CacheScanner>> map = result.itemsByPackage;
        HashMap<String, PackageRuleGroup> groupsByPackage = result.groupsByPackage;
        File internalStorage = new File(sdCard.path);
        // A missing root returns null before any callback fires. A root that exists but cannot be
        // listed returns null only after onScanning has reported the root path.
        if (!internalStorage.exists()) {
            return null;
        }
        String[] children = FileSystemHelper.CacheCleaner.INSTANCE.listNames(internalStorage);
        if (callbacks != null) {
            callbacks.onScanning(taskInfo, JunkCategory.SDCARD_CACHE, 0, sdCard.path, 0L, null);
        }
        if (children == null) {
            return null;
        }
        ScanPathGroup cachePathGroup = new ScanPathGroup();
        ArrayList<ScanEntry> list = new ArrayList<>();
        // Each top-level name is reported, hashed and looked up among the rule groups. This is how
        // rules stored under hashed names are tied back to the real directory names on disk.
        for (int index = 0; index < children.length; index++) {
            if (cancelled) {
                return null;
            }
            if (callbacks != null) {
                callbacks.onScanning(taskInfo, JunkCategory.SDCARD_CACHE, 0, children[index], 0L, null);
            }
            File childFile = new File(internalStorage, children[index]);
            boolean isFile = childFile.isFile();
            boolean isAndroidDir = "Android".equals(children[index]);
            // True only for a directory whose name is exactly "Android", with case-sensitive
            // comparison; a file of that name gives false.
            boolean isInternalPath = isFile ? false : isAndroidDir;
            String dirName = children[index];
            String dirHash = HashUtils.hasher.hashDirectory(dirName);
            if (!TextUtils.isEmpty(dirHash)) {
                PackageRuleGroup group = groupsByPackage.get(dirHash);
                if (group != null) {
                    // Stores the real directory name found on disk, which the versioned rules
                    // below copy into their basePath.
                    group.packageName = children[index];
                    for (CacheScanner item : group.unversioned) {
                        if (item.sortOrder != 3) {
                            // For a directory, every unversioned rule gets the real name as
                            // basePath and is enabled. For a plain file, only rules with no
                            // sub-directory and scanType 104 or 103 are rewritten.
                            if (!isFile) {
                                item.rule.basePath = children[index];
                                item.rule.enabled = true;
                            } else if (TextUtils.isEmpty(item.rule.subDirectory) && (item.scanType == 104 || item.scanType == 103)) {
                                item.rule.basePath = children[index];
                                item.rule.enabled = true;
                            }
                        }
                    }
                    // The second level is listed only for an existing directory whose group has
                    // sub-directory rules.
                    if (!childFile.isFile() && !group.itemsByVersion.isEmpty() && childFile.exists()) {
                        String[] versions = FileSystemHelper.CacheCleaner.INSTANCE.listNames(childFile);
                        if (versions != null) {
                            for (int i2 = 0; i2 < versions.length; i2++) {
                                if (callbacks != null) {
                                    callbacks.onScanning(taskInfo, JunkCategory.SDCARD_CACHE, 0, versions[i2], 0L, null);
                                }
                                // Each second-level name is hashed and matched the same way. For
                                // example, under "Android" a child "data" whose hash has rules
                                // gets those rules rewritten to basePath "Android" and
                                // subDirectory "data".
                                String versionHash = HashUtils.hasher.hashDirectory(versions[i2]);
                                Set<CacheScanner> versionRules = group.itemsByVersion.get(versionHash);
                                if (versionRules != null && !versionRules.isEmpty()) {
                                    for (CacheScanner rule : versionRules) {
                                        if (rule.sortOrder != 3) {
                                            rule.rule.basePath = group.packageName;
                                            rule.rule.subDirectory = versions[i2];
                                            rule.rule.enabled = true;
                                        }
                                    }
                                }
                            }
                            if (cancelled) {
                                return null;
                            }
                            // The document root is fetched once per matched directory after its
                            // children are processed.
                            DocumentRoot uri = DocumentRoot.rootOf(context);
                            // On Android 11+ the "Android/data" rules go through the granted document tree
                            if (uri != null && isInternalPath && Build.VERSION.SDK_INT >= 30) {
                                SystemClock.elapsedRealtime();
                                // On API 30 and above, the rules grouped under the hash of "data"
                                // inside the "Android" directory are pointed at the granted tree
                                // root. Only rules with a non-empty subPath are changed, and in
                                // preload mode only those with priority 2 or less.
                                String dataHash = HashUtils.hasher.hashDirectory("data");
                                Set<CacheScanner> dataScanners = group.itemsByVersion.get(dataHash);
                                if (dataScanners != null && !dataScanners.isEmpty()) {
                                    for (CacheScanner scanner : dataScanners) {
                                        if (scanner.sortOrder != 3 && (!usePreload || scanner.priority <= 2)) {
                                            if (!TextUtils.isEmpty(scanner.rule.subPath)) {
                                                scanner.rule.root = uri;
                                                scanner.rule.enabled = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Must run before any getCategoryResource call below builds entry descriptions.
        AppCategoryMap.initialize(context);
        if (cancelled) {
            return null;
        }
        // Every known package and this app's own package get a key in the map even without rules.
        // The shared Collections.EMPTY_LIST is immutable, so nothing may add to those entries
        // later.
        for (int i3 = 0; i3 < CacheScanner.knownPackages.length; i3++) {
            if (map.get(CacheScanner.knownPackages[i3]) == null) {
                map.put(CacheScanner.knownPackages[i3], Collections.EMPTY_LIST);
            }
        }
        String selfPackage = context.getPackageName();
        if (map.get(selfPackage) == null) {
            map.put(selfPackage, Collections.EMPTY_LIST);
        }
        // Popular apps are moved to the front so they are scanned first
        LinkedList<String> priorityPackages = new LinkedList<>(packageNames);
        // The own package is removed from the scan order. Each remove-then-addFirst moves a
        // requested name to the head, so the last name checked ends up first, then the one before
        // it, and so on. Names not requested are untouched, and the remaining packages keep their
        // original order behind them.
        priorityPackages.remove(selfPackage);
        if (priorityPackages.remove("com.facebook.katana")) {
            priorityPackages.addFirst("com.facebook.katana");
        }
        if (priorityPackages.remove("com.whatsapp")) {
            priorityPackages.addFirst("com.whatsapp");
        }
        if (priorityPackages.remove("com.tencent.mm")) {
            priorityPackages.addFirst("com.tencent.mm");
        }
        if (priorityPackages.remove("com.tencent.mobileqq")) {
            priorityPackages.addFirst("com.tencent.mobileqq");
        }
        if (priorityPackages.remove("jp.naver.line.android")) {
            priorityPackages.addFirst("jp.naver.line.android");
        }
        if (priorityPackages.remove("com.kakao.talk")) {
            priorityPackages.addFirst("com.kakao.talk");
        }
        if (priorityPackages.remove("org.telegram.messenger")) {
            priorityPackages.addFirst("org.telegram.messenger");
        }
        if (priorityPackages.remove("com.viber.voip")) {
            priorityPackages.addFirst("com.viber.voip");
        }
        if (priorityPackages.remove("com.ss.android.ugc.trill")) {
            priorityPackages.addFirst("com.ss.android.ugc.trill");
        }
        if (priorityPackages.remove("com.zhiliaoapp.musically")) {
            priorityPackages.addFirst("com.zhiliaoapp.musically");
        }
        if (priorityPackages.remove("com.google.android.youtube")) {
            priorityPackages.addFirst("com.google.android.youtube");
        }
        // Installing the helper happens under the lock together with a last cancel check, so a
        // cancel after this point resets the helper that is about to run.
        synchronized (lock) {
            if (cancelled) {
                return null;
            }
            if (usePreload) {
                preloadManager = PreloadManager.SingletonHolder.INSTANCE;
            } else {
                prefetcher = new Prefetcher();
            }
        }
        boolean preload = usePreload;
        if (preload) {
            // Preload mode hands the ordered packages and rule map to the shared singleton and
            // does not wait here.
            preloadManager.startPrefetch(priorityPackages, map, callbacks, preload, taskInfo);
        } else {
            Prefetcher prefetcher2 = prefetcher;
            // A fresh Prefetcher starts with running false, so this block runs. It clears the
            // queue and both bucket maps before creating a fixed pool of 5 threads.
            if (!prefetcher2.running) {
                SystemClock.elapsedRealtime();
                prefetcher2.running = true;
                prefetcher2.queue.clear();
                prefetcher2.buckets.clear();
                prefetcher2.pendingBuckets.clear();
                prefetcher2.executor = Executors.newFixedThreadPool(5);
                if (priorityPackages.size() > 0) {
                    String firstApp = priorityPackages.get(0);
                }
                try {
                    if (prefetcher2.executor != null && !prefetcher2.executor.isShutdown()) {
                        // One KeyScanner and five PrefetchWorker tasks are submitted to 5 threads.
                        // The sixth task waits in the pool's queue until one of the first five
                        // finishes.
                        prefetcher2.executor.execute(prefetcher2.new KeyScanner(priorityPackages, map, preload));
                    }
                    for (int i4 = 0; i4 < 5; i4++) {
                        if (prefetcher2.executor != null && !prefetcher2.executor.isShutdown()) {
                            prefetcher2.executor.execute(prefetcher2.new PrefetchWorker(callbacks, taskInfo));
                        }
                    }
                } catch (Throwable th) {
                    // scheduling failures are ignored; the pool is shut down below
                }
                ExecutorService service = prefetcher2.executor;
                if (service != null) {
                    try {
                        // shutdown lets the submitted tasks finish but accepts no more. If they
                        // are not done within 30 seconds, shutdownNow interrupts them and whatever
                        // the buckets hold so far is used.
                        service.shutdown();
                        if (!prefetcher2.executor.awaitTermination(30, TimeUnit.SECONDS)) {
                            prefetcher2.executor.shutdownNow();
                        }
                    } catch (Exception e) {
                        // Any failure while waiting also stops the pool. An interrupt additionally
                        // restores the thread's interrupt flag, resets and drops the prefetcher,
                        // and ends the scan with null; other exceptions fall through to result
                        // building.
                        prefetcher2.executor.shutdownNow();
                        if (e instanceof InterruptedException) {
                            Thread.currentThread().interrupt();
                            prefetcher2.reset();
                            synchronized (lock) {
                                prefetcher = null;
                            }
                            return null;
                        }
                    }
                }
                SystemClock.elapsedRealtime();
                prefetcher2.buckets.size();
            }
        }
        ensureResults:
        {
            // Guarantees that the maps read below are not null. In preload mode a missing manager
            // or priorityBuckets installs the singleton with an empty map and skips the Prefetcher
            // check; otherwise the Prefetcher check runs in either mode.
            if (usePreload) {
                PreloadManager manager = preloadManager;
                if (manager == null || manager.priorityBuckets == null) {
                    (preloadManager = PreloadManager.SingletonHolder.INSTANCE).priorityBuckets = new ConcurrentHashMap<>();
                    break ensureResults;
                }
            }
            Prefetcher current = prefetcher;
            if (current == null || current.buckets == null) {
                (prefetcher = new Prefetcher()).buckets = new ConcurrentHashMap<>();
            }
        }
        SystemClock.elapsedRealtime();
        // Priority buckets become entries in the result list, but only when their totalSize is
        // above 0. Each entry is type 4, named by its key, and carries the bucket's items as
        // children.
        for (String path2 : (Set<String>) ((AbstractMap) (usePreload ? preloadManager.priorityBuckets
                : prefetcher.buckets)).keySet()) {
            if (usePreload) {
                PreloadManager.Bucket packageResult = preloadManager.priorityBuckets.get(path2);
                if (packageResult.totalSize > 0L) {
                    ScanEntry item4 = new ScanEntry();
                    item4.description = AppCategoryMap.getCategoryResource(path2);
                    item4.type = 4;
                    item4.normalizedName = path2;
                    item4.size = packageResult.totalSize;
                    item4.children = new ArrayList<>();
                    item4.children.addAll(packageResult.items);
                    list.add(item4);
                }
                continue;
            }
            Prefetcher.Bucket bucket = prefetcher.buckets.get(path2);
            if (bucket.totalSize > 0L) {
                ScanEntry item5 = new ScanEntry();
                item5.description = AppCategoryMap.getCategoryResource(path2);
                item5.type = 4;
                item5.normalizedName = path2;
                item5.size = bucket.totalSize;
                item5.children = new ArrayList<>();
                item5.children.addAll(bucket.items);
                list.add(item5);
            }
        }
        // The second bucket map is emitted whatever the size, including 0, and each key is routed
        // to one named field of the result rather than to the list.
        Set<String> keys = (Set<String>) ((AbstractMap) (usePreload ? preloadManager.prefetchBuckets
                : prefetcher.pendingBuckets)).keySet();
        // The key set is copied so one hard-coded package key can be moved to index 0 before the
        // loop.
        ArrayList<String> downloadedKeys = new ArrayList<>(keys);
        boolean hasQQ = keys.contains("com.tencent.mobileqq");
        if (hasQQ) {
            downloadedKeys.remove("com.tencent.mobileqq");
            downloadedKeys.add(0, "com.tencent.mobileqq");
        }
        for (String path3 : downloadedKeys) {
            ScanEntry item6 = new ScanEntry();
            if (usePreload) {
                PreloadManager.Bucket group2 = preloadManager.prefetchBuckets.get(path3);
                item6.description = AppCategoryMap.getCategoryResource(path3);
                item6.type = 4;
                item6.normalizedName = path3;
                item6.size = group2.totalSize;
                item6.children = new ArrayList<>();
                item6.children.addAll(group2.items);
            } else {
                Prefetcher.Bucket aggregatedBucket = prefetcher.pendingBuckets.get(path3);
                item6.description = AppCategoryMap.getCategoryResource(path3);
                item6.type = 4;
                item6.normalizedName = path3;
                item6.size = aggregatedBucket.totalSize;
                item6.children = new ArrayList<>();
                item6.children.addAll(aggregatedBucket.items);
            }
            // Each recognised key replaces its field with a new one-element list, and keys that
            // match no branch produce no output.
            if ("com.whatsapp".equals(path3)) {
                cachePathGroup.pathTypes = new ArrayList<>(1);
                cachePathGroup.pathTypes.add(item6);
            } else if ("com.facebook.katana".equals(path3)) {
                cachePathGroup.facebook = new ArrayList<>(1);
                cachePathGroup.facebook.add(item6);
            } else if ("com.tencent.mm".equals(path3)) {
                cachePathGroup.wechat = new ArrayList<>(1);
                cachePathGroup.wechat.add(item6);
            } else if ("com.tencent.mobileqq".equals(path3)) {
                cachePathGroup.qq = new ArrayList<>(1);
                cachePathGroup.qq.add(item6);
            } else if ("internal.weak.app.system.garbage".equals(path3)) {
                cachePathGroup.systemGarbage = new ArrayList<>(1);
                cachePathGroup.systemGarbage.add(item6);
            } else if ("jp.naver.line.android".equals(path3)) {
                cachePathGroup.line = new ArrayList<>(1);
                cachePathGroup.line.add(item6);
            } else if ("com.kakao.talk".equals(path3)) {
                cachePathGroup.kakao = new ArrayList<>(1);
                cachePathGroup.kakao.add(item6);
            } else if ("org.telegram.messenger".equals(path3)) {
                cachePathGroup.createTimes = new ArrayList<>(1);
                cachePathGroup.createTimes.add(item6);
            } else if ("com.viber.voip".equals(path3)) {
                cachePathGroup.viber = new ArrayList<>(1);
                cachePathGroup.viber.add(item6);
            } else if ("com.ss.android.ugc.trill".equals(path3) || "com.zhiliaoapp.musically".equals(path3)) {
                // This one field is fed by two package names and is only created when null, so
                // when both keys appear it ends up holding two entries.
                if (cachePathGroup.tiktok == null) {
                    cachePathGroup.tiktok = new ArrayList<>(1);
                }
                cachePathGroup.tiktok.add(item6);
            } else if ("com.google.android.youtube".equals(path3)) {
                cachePathGroup.youtube = new ArrayList<>(1);
                cachePathGroup.youtube.add(item6);
            }
        }
        // Requested apps without results still get an empty entry
        if (priorityPackages.contains("com.tencent.mm") && cachePathGroup.wechat == null) {
            // Fallback entries carry only description, type and name; size stays at the ScanEntry
            // default and no children list is set. They are added only for names that were in the
            // requested order.
            ScanEntry item7 = new ScanEntry();
            item7.description = AppCategoryMap.getCategoryResource("com.tencent.mm");
            item7.type = 4;
            item7.normalizedName = "com.tencent.mm";
            cachePathGroup.wechat = new ArrayList<>(1);
            cachePathGroup.wechat.add(item7);
        }
        if (priorityPackages.contains("com.tencent.mobileqq") && cachePathGroup.qq == null) {
            ScanEntry item8 = new ScanEntry();
            item8.description = AppCategoryMap.getCategoryResource("com.tencent.mobileqq");
            item8.type = 4;
            item8.normalizedName = "com.tencent.mobileqq";
            cachePathGroup.qq = new ArrayList<>(1);
            cachePathGroup.qq.add(item8);
        }
        if (priorityPackages.contains("com.whatsapp") && cachePathGroup.pathTypes == null) {
            ScanEntry item9 = new ScanEntry();
            item9.description = AppCategoryMap.getCategoryResource("com.whatsapp");
            item9.type = 4;
            item9.normalizedName = "com.whatsapp";
            cachePathGroup.pathTypes = new ArrayList<>(1);
            cachePathGroup.pathTypes.add(item9);
        }
        if (priorityPackages.contains("com.facebook.katana") && cachePathGroup.facebook == null) {
            ScanEntry item10 = new ScanEntry();
            item10.description = AppCategoryMap.getCategoryResource("com.facebook.katana");
            item10.type = 4;
            item10.normalizedName = "com.facebook.katana";
            cachePathGroup.facebook = new ArrayList<>(1);
            cachePathGroup.facebook.add(item10);
        }
        if (priorityPackages.contains("internal.weak.app.system.garbage") && cachePathGroup.systemGarbage == null) {
            ScanEntry item11 = new ScanEntry();
            item11.description = AppCategoryMap.getCategoryResource("internal.weak.app.system.garbage");
            item11.type = 4;
            item11.normalizedName = "internal.weak.app.system.garbage";
            cachePathGroup.systemGarbage = new ArrayList<>(1);
            cachePathGroup.systemGarbage.add(item11);
        }
        if (priorityPackages.contains("jp.naver.line.android") && cachePathGroup.line == null) {
            ScanEntry item12 = new ScanEntry();
            item12.description = AppCategoryMap.getCategoryResource("jp.naver.line.android");
            item12.type = 4;
            item12.normalizedName = "jp.naver.line.android";
            cachePathGroup.line = new ArrayList<>(1);
            cachePathGroup.line.add(item12);
        }
        if (priorityPackages.contains("com.kakao.talk") && cachePathGroup.kakao == null) {
            ScanEntry item13 = new ScanEntry();
            item13.description = AppCategoryMap.getCategoryResource("com.kakao.talk");
            item13.type = 4;
            item13.normalizedName = "com.kakao.talk";
            cachePathGroup.kakao = new ArrayList<>(1);
            cachePathGroup.kakao.add(item13);
        }
        if (priorityPackages.contains("org.telegram.messenger") && cachePathGroup.createTimes == null) {
            ScanEntry item14 = new ScanEntry();
            item14.description = AppCategoryMap.getCategoryResource("org.telegram.messenger");
            item14.type = 4;
            item14.normalizedName = "org.telegram.messenger";
            cachePathGroup.createTimes = new ArrayList<>(1);
            cachePathGroup.createTimes.add(item14);
        }
        if (priorityPackages.contains("com.viber.voip") && cachePathGroup.viber == null) {
            ScanEntry item15 = new ScanEntry();
            item15.description = AppCategoryMap.getCategoryResource("com.viber.voip");
            item15.type = 4;
            item15.normalizedName = "com.viber.voip";
            cachePathGroup.viber = new ArrayList<>(1);
            cachePathGroup.viber.add(item15);
        }
        boolean hasTikTok1 = priorityPackages.contains("com.ss.android.ugc.trill");
        boolean hasTikTok2 = priorityPackages.contains("com.zhiliaoapp.musically");
        if ((hasTikTok1 || hasTikTok2) && cachePathGroup.tiktok == null) {
            // When both of these package names were requested, the first one gives the fallback
            // entry's name and description.
            String actualPackage = hasTikTok1 ? "com.ss.android.ugc.trill" : "com.zhiliaoapp.musically";
            ScanEntry item16 = new ScanEntry();
            item16.description = AppCategoryMap.getCategoryResource(actualPackage);
            item16.type = 4;
            item16.normalizedName = actualPackage;
            cachePathGroup.tiktok = new ArrayList<>(1);
            cachePathGroup.tiktok.add(item16);
        }
        if (priorityPackages.contains("com.google.android.youtube") && cachePathGroup.youtube == null) {
            ScanEntry item17 = new ScanEntry();
            item17.description = AppCategoryMap.getCategoryResource("com.google.android.youtube");
            item17.type = 4;
            item17.normalizedName = "com.google.android.youtube";
            cachePathGroup.youtube = new ArrayList<>(1);
            cachePathGroup.youtube.add(item17);
        }
        if (usePreload) {
            // The helper is reset and its reference cleared under the lock, so a cancel arriving
            // after this finds no helper and only sets the flag.
            preloadManager.reset();
            synchronized (lock) {
                preloadManager = null;
            }
        } else {
            prefetcher.reset();
            synchronized (lock) {
                prefetcher = null;
            }
        }
        // The list holds only the positive-size priority entries; the per-app results live in the
        // named fields set above.
        cachePathGroup.items = list;
        return cachePathGroup;
    }

    /**
     * Sets the flag and resets whichever helper is currently installed, all under the lock.
     * scanCache itself stops at its next cancelled check and returns null; called before a helper
     * exists, only the flag changes.
     */
    public void cancel() {
        synchronized (lock) {
            cancelled = true;
            if (usePreload) {
                if (preloadManager != null) {
                    preloadManager.reset();
                }
            } else if (prefetcher != null) {
                prefetcher.reset();
            }
        }
    }
}
