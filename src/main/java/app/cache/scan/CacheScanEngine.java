/*
 * Serves cache-cleaning rule items per package through one shared instance. getCompoundedResult
 * takes a result from the in-memory cache, falls back to a local rule query when it is missing or
 * empty, keeps only the requested packages and groups their rules by base directory and
 * sub-directory. loadCloudResults reads package versions from a content provider, sends them to a
 * remote path query in batches of 200 and merges the batches, returning null if any batch fails.
 * waitForDataReady polls a shared Blocker while the scan flags report work, and the static setters
 * store and return those flags.
 */
package app.cache.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.scan2.CacheScanner;
import app.cache.scan2.ScanPathItem;
import app.network.DeviceInfo;
import app.prefs.Prefs;
import app.residual.provider.ResidualUris;
import app.scan5.ScanHelperKt;
import app.sync.PathQueryClient;
import app.util5.Blocker;
import app.util5.HashUtils;
import app.util5.ListJoiner;
import app.util5.LocaleUtils;

public class CacheScanEngine {

    private static final String TAG = "CacheScanEngine";

    /**
     * Set once by getInstance; it keeps the Context it was built with, so contexts passed by later
     * callers are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public static CacheScanEngine instance;

    public Context appContext;
    public long lastQueryTime = 0;

    public static CacheQueryResult sharedResult;

    /**
     * Constant false, so every DEBUG-guarded log call below is skipped.
     */
    public static final Boolean DEBUG = Boolean.FALSE;

    /**
     * waitForDataReady sets this true when it finishes, and once it is true later calls return at
     * once; volatile so polling threads see the write.
     */
    public volatile boolean dataReady = false;
    /** When set, single-app scans ignore the provider's cached rules and read the local rule store. */
    public boolean skipCache = false;

    /**
     * Keyed by the single package name for one-package lists and by "all" otherwise; the methods
     * below lock on this map for every access.
     */
    public final HashMap<String, CacheQueryResult> resultCache = new HashMap<>();

    /**
     * Fresh means the entry for this key is at most 18,000,000 ms (five hours) old by
     * elapsedRealtime, which ignores wall-clock changes. The lock is reentrant, so taking it again
     * inside getCachedResult does not block.
     */
    public final boolean isResultFresh(List<String> pkgNames) {
        long now = SystemClock.elapsedRealtime();
        synchronized (resultCache) {
            CacheQueryResult result = getCachedResult(pkgNames);
            if (result == null) return false;
            return (now - result.timestamp) <= 18000000L;
        }
    }

    public final CacheQueryResult getCachedResult(List<String> pkgNames) {
        synchronized (resultCache) {
            // Example: ["a"] uses key "a", while ["a","b"] and an empty list both use "all", so
            // every multi-package request shares one entry.
            String key = (pkgNames.size() == 1) ? pkgNames.get(0) : "all";
            return resultCache.get(key);
        }
    }

    public final void putCachedResult(List<String> pkgNames, CacheQueryResult result) {
        synchronized (resultCache) {
            // Same key rule as getCachedResult, so a put and a get with the same list hit one
            // entry; an existing entry is replaced.
            String key = (pkgNames.size() == 1) ? pkgNames.get(0) : "all";
            resultCache.put(key, result);
        }
    }

    /**
     * Lock and wait object polled by waitForDataReady; its waiting flag decides whether polling
     * goes on.
     */
    public final Blocker blocker = new Blocker();

    /**
     * waitForDataReady does nothing unless this is true.
     */
    public volatile boolean scanRequested = false;

    /**
     * Either flag being true keeps waitForDataReady polling, up to its step limit.
     */
    public volatile boolean cloudScanning = false;
    public volatile boolean localScanning = false;

    public CacheScanEngine(Context context) {
        this.appContext = context;
    }

    /**
     * Returns the value it stored, so a call can sit inside an expression.
     */
    public static boolean setLocalScanning(CacheScanEngine engine, boolean value) {
        engine.localScanning = value;
        return value;
    }

    public static boolean setCloudScanning(CacheScanEngine engine, boolean value) {
        engine.cloudScanning = value;
        return value;
    }

    public static CacheScanEngine getInstance(Context context) {
        // Locks on the class so two first callers cannot build two engines.
        synchronized (CacheScanEngine.class) {
            if (instance == null) {
                instance = new CacheScanEngine(context);
            }
        }
        return instance;
    }

    public static boolean setScanRequested(CacheScanEngine engine, boolean value) {
        engine.scanRequested = value;
        return value;
    }

    /**
     * itemsByPackage holds the requested packages' item lists; groupsByPackage is keyed by each
     * rule's base directory, hashed when the rule is enabled, not by package.
     */
    public static class CompoundQueryResult {

        public HashMap<String, List<CacheScanner>> itemsByPackage;
        public HashMap<String, PackageRuleGroup> groupsByPackage;

    }

    /**
     * Items whose rule has no sub-directory go in unversioned, the rest into itemsByVersion under
     * their sub-directory; the sets collapse duplicates per CacheScanner's equals and hashCode.
     */
    public static class PackageRuleGroup {
        public String packageName;
        public Set<CacheScanner> unversioned = new HashSet<>();
        public HashMap<String, Set<CacheScanner>> itemsByVersion = new HashMap<>();
    }

    public CompoundQueryResult getCompoundedResult(List<String> pkgNames) {

        // Used only for the debug log below.
        long queryTime = SystemClock.elapsedRealtime() - lastQueryTime;

        CacheQueryResult queryResult;
        queryResult = getCachedResult(pkgNames);
        if (DEBUG) {
            Log.i(TAG, "queryTime:" + queryTime);
        }

        HashMap<String, List<CacheScanner>> compoundMap = new HashMap<>();

        // Local rules are queried when nothing is cached or the cached list is empty. A cached
        // empty result for a single package is reused, so local items are appended to that cached
        // object itself; otherwise a fresh result with state 3 is built, which this method does
        // not store in resultCache.
        if (queryResult == null || queryResult.items.size() == 0) {
            if(queryResult == null || pkgNames.size() > 1){
                queryResult = new CacheQueryResult();
                queryResult.state = 3;
                queryResult.items = new ArrayList<>();
                queryResult.byPackage = new ConcurrentHashMap<>();
            }
            long startLocal = SystemClock.elapsedRealtime();
            CacheQueryResult queryResultLocal = null;
            try {
                // Any Throwable from the local query is swallowed, leaving the result as it was.
                queryResultLocal = ScanHelperKt.queryPackageInfo(appContext, pkgNames);
            } catch (Throwable e) {
                if (DEBUG) Log.e(TAG, "getCompoundedResult queryFromLocal", e);
            }
            if (DEBUG) Log.e(TAG, " Cache_Rule_Local:" + (SystemClock.elapsedRealtime() - startLocal));
            if (DEBUG) Log.i(TAG, "getCompoundedResult queryFromLocal");

            if (queryResultLocal != null) {
                // Only a non-empty local result is merged, and only then is the timestamp
                // refreshed; a freshly built result with nothing merged keeps timestamp -1.
                if (queryResultLocal.items != null && queryResultLocal.items.size() > 0) {
                    queryResult.items.addAll(queryResultLocal.items);
                    queryResult.byPackage.putAll(queryResultLocal.byPackage);
                    queryResult.timestamp = SystemClock.elapsedRealtime();
                }
            }
        }

        // Add package entries not yet in compoundMap
        if (queryResult.byPackage != null) {
            if (DEBUG) Log.i(TAG, "getCompoundedResult mPkgGroupedPathItem:" + queryResult.byPackage.size());

            // compoundMap is still empty here, so every package key of the result is copied; the
            // keys come from a HashMap copy taken as a snapshot of the concurrent map.
            Set<String> keysInCompoundMap = compoundMap.keySet();
            Set<String> keysInQueryResult = new HashMap<>(queryResult.byPackage).keySet();
            Set<String> keysToAdd = new HashSet<>(keysInQueryResult);
            keysToAdd.removeAll(keysInCompoundMap);

            for (String key : keysToAdd) {
                compoundMap.put(key, queryResult.byPackage.get(key));
            }
        }

        // If pkgNames is not empty, filter compoundMap
        if (!pkgNames.isEmpty()) {
            HashMap<String, List<CacheScanner>> filtered = new HashMap<>();
            for (String pkg : pkgNames) {
                List<CacheScanner> list = compoundMap.get(pkg);
                if (list != null) {
                    filtered.put(pkg, list);
                }
            }
            compoundMap = filtered;
        }

        // Group rule items by root directory, then by sub-directory
        HashMap<String, PackageRuleGroup> mPkgRuleVersionGroup = new HashMap<>();

        if (!compoundMap.isEmpty()) {
            Set<String> keys = compoundMap.keySet();
            PackageRuleGroup prv;
            for (String pkg : keys) {
                List<CacheScanner> pathItems = compoundMap.get(pkg);
                if (pathItems != null) {
                    for (CacheScanner item : pathItems) {
                        // loadCloudResults builds sortOrder-3 items without a rule, so grouping
                        // skips them; they still stay in itemsByPackage.
                        if(item.sortOrder == 3){
                            continue;
                        }
                        CacheScanner.ScanRule rule = item.rule;
                        String parentDir = rule.basePath;
                        String childDir = rule.subDirectory;

                        // A rule without a base path is left out of the groups only.
                        if (TextUtils.isEmpty(parentDir)) continue;

                        // For enabled rules both directories are replaced by hashDirectory output
                        // before use, so group and sub-directory keys for those rules are the
                        // hashed forms.
                        if (item.rule.enabled) {
                            parentDir = HashUtils.hasher.hashDirectory(parentDir);
                            if (!TextUtils.isEmpty(childDir)) childDir = HashUtils.hasher.hashDirectory(childDir);
                        }

                        // Groups are keyed by base directory, so packages sharing a base directory
                        // share one group.
                        prv = mPkgRuleVersionGroup.get(parentDir);

                        if (prv == null) {
                            prv = new PackageRuleGroup();
                            mPkgRuleVersionGroup.put(parentDir, prv);
                        }

                        if (TextUtils.isEmpty(childDir)) {
                            prv.unversioned.add(item);
                        } else {
                            Set<CacheScanner> list = prv.itemsByVersion.get(childDir);
                            if (list == null) {
                                list = new HashSet<>();
                                prv.itemsByVersion.put(childDir, list);
                            }
                            list.add(item);
                        }
                    }
                }
            }
        }

        CompoundQueryResult compoundResult = new CompoundQueryResult();
        compoundResult.groupsByPackage = mPkgRuleVersionGroup;
        compoundResult.itemsByPackage = compoundMap;

        return compoundResult;
    }

    /**
     * Blocks the caller until scan data is reported ready or the wait steps run out; stops early
     * when blocker.waiting is false.
     */
    public void waitForDataReady() {
        if (!scanRequested || dataReady) return;

        synchronized (blocker) {
            blocker.await(200);
        }
        long waitTime = 200;
        if (DEBUG) Log.i(TAG, "waitForDataReady:waitTime:" + waitTime);
        // waitTime counts 200 ms steps rather than measuring time: checks at 200, 400 … 7800 allow
        // 39 more awaits, 40 including the first.
        while (!dataReady && (localScanning || cloudScanning) && waitTime < 8_000) {
            waitTime += 200;
            synchronized (blocker) {
                if (blocker.waiting) {
                    blocker.await(200);
                    if (DEBUG) Log.i(TAG, "waitForDataReady:waitTime:" + waitTime);
                } else {
                    break;
                }
            }
        }
        // Set even after running out of steps or breaking early, so later calls return at once.
        dataReady = true;
    }

    /**
     * Returns null for an empty list, since no batch ever runs.
     */
    public CacheQueryResult loadCloudResults(List<String> packageNames) {
        final int BATCH_SIZE = 200;
        ArrayList<String> batch = new ArrayList<>();
        int total = packageNames.size();
        int count = 0;

        CacheQueryResult finalResult = null;

        for (String pkg : packageNames) {
            count++;
            batch.add(pkg);

            // A batch is sent at every 200th package and at the last one. Example: 450 names go
            // out as batches of 200, 200 and 50.
            if (count % BATCH_SIZE != 0 && count != total) continue;

            CacheQueryResult queryResult = null;
            Context context = appContext;
            long start = System.currentTimeMillis();

            HashMap<String, String> versionMap = new HashMap<>();
            Cursor cursor = null;
            if (!batch.isEmpty()) {
                // Each package defaults to version "0", so packages the provider does not return
                // are still sent to the remote query.
                for (String pkgName : batch) {
                    versionMap.put(pkgName, "0");
                }

                String pkgNamesStr = ListJoiner.join(batch, true);
                Uri uri = Uri.withAppendedPath(ResidualUris.getCacheRuleUri(), "pkg");
                String where = "(" + "pkg_name" + " in (" + pkgNamesStr + "))";
                try {
                    // A failing provider query is swallowed and the batch goes on with the default
                    // versions; the cursor is closed in finally either way.
                    cursor = context.getContentResolver().query(uri, null, where, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // A row without a pkg_version column maps its package to null, and one
                            // without pkg_name adds a null key.
                            int addIndx = cursor.getColumnIndex("pkg_name");
                            String pkgName = addIndx > -1 ? cursor.getString(addIndx) : null;
                            int addIndx2 = cursor.getColumnIndex("pkg_version");
                            String pkgVersion = addIndx2 > -1 ? cursor.getString(addIndx2) : null;
                            versionMap.put(pkgName, pkgVersion);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable throwable) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }

                PathQueryClient pathQueryClient = new PathQueryClient();
                long queryStart = SystemClock.elapsedRealtime();
                Map<Pair<String, String>, List<ScanPathItem>> paths = null;
                try {
                    // Device parameters from DeviceInfo go to queryPaths as headers, with
                    // versionMap, the value 1 and the current locale tag. Any Exception leaves
                    // paths null, which fails this batch and so the whole call.
                    DeviceInfo deviceInfo = DeviceInfo.Companion.getHolder().getInstance();
                    Map<String, String> headers = deviceInfo.buildParams(context);
                    paths = pathQueryClient.queryPaths(
                            versionMap,
                            1,
                            LocaleUtils.getLocaleTag(),
                            headers
                    );
                } catch (Exception e) {
                }
                if (paths != null) {
                    ArrayList<ScanPathItem> pathItems = new ArrayList<>();
                    // All path lists are flattened together, whichever key they came under.
                    Collection<List<ScanPathItem>> values = paths.values();
                    for (List<ScanPathItem> item : values) {
                        pathItems.addAll(item);
                    }

                    ArrayList<CacheScanner> itemList = new ArrayList<>();
                    ConcurrentHashMap<String, List<CacheScanner>> byPackage = new ConcurrentHashMap<>();

                    for (ScanPathItem pathItem : pathItems) {
                        CacheScanner item = new CacheScanner();
                        item.rawCode = pathItem.pathId;
                        item.pkgId = pathItem.pkgId;
                        item.sortOrder = pathItem.flags;
                        // The package name comes from the item's extra field, not from the batch,
                        // so grouping follows what the remote query returns.
                        item.packageName = pathItem.extra;

                        // Items with flags 3 keep only ids and package name and get no rule; all
                        // others need a rule that ScanRule.parse accepts, or they are dropped.
                        if (item.sortOrder != 3) {
                            item.ruleKey = pathItem.dir;
                            item.kind = pathItem.pathType;
                            item.descId = pathItem.descId;
                            item.cleanAdv = pathItem.cleanAdv;
                            item.priority = pathItem.cleanLevel;
                            item.scanType = pathItem.cleanType;
                            item.category = pathItem.cleanPro;
                            item.rule = CacheScanner.ScanRule.parse(item.ruleKey);
                            if (item.rule == null) continue;
                        }

                        List<CacheScanner> itemListTmp = byPackage.get(item.packageName);
                        if (itemListTmp == null) {
                            itemListTmp = new ArrayList<>();
                            byPackage.put(item.packageName, itemListTmp);
                        }
                        itemListTmp.add(item);
                        itemList.add(item);
                    }

                    queryResult = new CacheQueryResult();
                    queryResult.items = itemList;
                    // State 1 here; getCompoundedResult builds its fallback with state 3.
                    queryResult.state = 1;
                    queryResult.byPackage = byPackage;
                    queryResult.pairKeys = new HashSet<>();
                    // The map keys are kept as pairKeys before paths is cleared.
                    queryResult.pairKeys.addAll(paths.keySet());
                    paths.clear();
                }
            }
            batch.clear();

            if (queryResult != null) {
                queryResult.timestamp = SystemClock.elapsedRealtime();
            }

            // A failed batch discards the whole result
            if (queryResult == null) {
                finalResult = null;
                // Later batches are not sent.
                break;
            }

            // The first successful batch's object becomes the merged result and later batches are
            // appended into it; putAll lets a later batch replace a package's list when both
            // returned that package.
            if (finalResult == null) {
                finalResult = queryResult;
            } else {
                if (queryResult.items != null)
                    finalResult.items.addAll(queryResult.items);
                if (finalResult.byPackage != null && queryResult.byPackage != null)
                    finalResult.byPackage.putAll(queryResult.byPackage);
                if (queryResult.pairKeys != null)
                    finalResult.pairKeys.addAll(queryResult.pairKeys);
                // The merged timestamp is the last batch's.
                finalResult.timestamp = queryResult.timestamp;
            }
        }

        if (finalResult != null) {
            if (DEBUG) Log.i(TAG, "getCloudQueryResult save update time");
            // Wall-clock time is saved only when every batch succeeded; the in-memory timestamps
            // use elapsedRealtime instead.
            Prefs.putLong("rule_update_time_tag", System.currentTimeMillis());
        }
        return finalResult;
    }

    /**
     * kind 1 is always allowed. kind 2 needs a nonzero mask for special paths, or a cleanAdv
     * strictly between 0 and 65535 otherwise. Any other kind is refused.
     */
    public boolean isAllowed(CacheScanner item, boolean forSpecialPath) {
        if (forSpecialPath) {
            // Before the kind check, one fixed rule key is refused on special paths, compared
            // case-insensitively.
            if ("a102089eef745148060532a6cbcf03f8+07071beaac0c4451ed25586f49b6c92b".equalsIgnoreCase(item.ruleKey)) {
                return false;
            }

            return item.kind == 1 ||
                    (item.kind == 2 && item.mask != 0);
        } else {
            return item.kind == 1 ||
                    (item.kind == 2 && item.cleanAdv > 0 && item.cleanAdv < 65535);
        }
    }
}
