package app.cache.scan;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.cleaner.scan.ServiceLocator;
import app.residual.provider.ClassHolder;
import app.cloud.RuleUpdater;
import app.scan5.ScanHelperKt;

/**
 * Fills one result for a package list from the cache, then the cloud, then local data, and
 * releases the engine gate when done.
 */
public class CacheScanThread extends Thread {
    public final CacheScanEngine engine;
    public final List packages;

    public CacheScanThread(CacheScanEngine engine, String str, List list) {
        super(str);
        this.engine = engine;
        this.packages = list;
    }

    @Override
    public void run() {
        // A null or empty list returns at once, without releasing the gate or clearing any busy
        // flag.
        if (this.packages == null || this.packages.isEmpty()) {
            return;
        }
        boolean isCacheValid = this.engine.isResultFresh(this.packages);
        // Deduplicated copy used only for the cache query; the cloud and local queries get the
        // original list, duplicates included.
        HashSet hashSet = new HashSet(this.packages);
        CacheQueryResult queryResult = null;
        CacheQueryResult cachedResult = isCacheValid ? this.engine.getCachedResult(this.packages) : null;
        // A result already held in memory is used as it is.
        if (cachedResult != null && cachedResult.byPackage != null && cachedResult.byPackage.size() > 0) {
            if (CacheScanEngine.DEBUG) {
                Log.i("CacheScanEngine", "from memory:pkgs:" + cachedResult.byPackage.size());
            }
            // This path clears only the scan-busy flag; the cache-busy and cloud-busy flags are
            // left unchanged.
            synchronized (this.engine.blocker) {
                this.engine.blocker.release();
            }
            CacheScanEngine.setScanRequested(this.engine, false);
            return;
        }
        // With no held result, an empty one is built so the steps below can append to it.
        if (cachedResult == null) {
            cachedResult = new CacheQueryResult();
            cachedResult.state = 3;
            cachedResult.items = new ArrayList();
            cachedResult.byPackage = new ConcurrentHashMap();
        }
        // Stored before any query runs, so the engine holds the same object that the queries below
        // fill in.
        synchronized (this.engine.resultCache) {
            this.engine.putCachedResult(this.packages, cachedResult);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            queryResult = ScanHelperKt.queryPathInfo(this.engine.appContext, new ArrayList(hashSet));
            if (CacheScanEngine.DEBUG) {
                Log.i("CacheScanEngine", "queryFromCache:" + (SystemClock.elapsedRealtime() - elapsedRealtime));
            }
            // Results merge only while dataReady is false; once it is set, later results are
            // discarded. Releasing here lets waiters proceed before the later steps finish.
            if (queryResult != null && queryResult.items != null && queryResult.items.size() > 0 && !this.engine.dataReady) {
                cachedResult.items.addAll(queryResult.items);
                cachedResult.byPackage.putAll(queryResult.byPackage);
                cachedResult.timestamp = SystemClock.elapsedRealtime();
                if (CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "queryFromCache:pkgs:" + queryResult.byPackage.size());
                }
                synchronized (this.engine.blocker) {
                    this.engine.blocker.release();
                }
            }
        } catch (Throwable th) {
            if (CacheScanEngine.DEBUG) {
                Log.e("CacheScanEngine", "queryFromCache", th);
            }
        }
        CacheScanEngine.setLocalScanning(this.engine, false);
        if (CacheScanEngine.DEBUG) {
            Log.i("CacheScanEngine", "queryFromCache hasNum:" + cachedResult.items.size());
        }
        // Nothing cached: fall back to the cloud, then to local data.
        if (cachedResult.items.size() == 0) {
            // The cloud is queried only while RuleUpdater is not fetching rules itself.
            if (!RuleUpdater.Holder.INSTANCE.ruleRunning) {
                CacheScanEngine.setCloudScanning(this.engine, true);
                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                try {
                    queryResult = this.engine.loadCloudResults(this.packages);
                } catch (Throwable th2) {
                    if (CacheScanEngine.DEBUG) {
                        Log.e("CacheScanEngine", "queryFromCloud", th2);
                    }
                }
                if (CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "queryFromCloud:" + (SystemClock.elapsedRealtime() - elapsedRealtime3));
                }
                if (queryResult != null && queryResult.items != null && queryResult.items.size() > 0) {
                    if (!this.engine.dataReady) {
                        cachedResult.items.addAll(queryResult.items);
                        cachedResult.byPackage.putAll(queryResult.byPackage);
                        cachedResult.timestamp = SystemClock.elapsedRealtime();
                    }
                    if (CacheScanEngine.DEBUG) {
                        Log.i("CacheScanEngine", "queryFromCloud:pkgs:" + queryResult.byPackage.size());
                    }
                    // Published statically, and a save is requested, even when dataReady blocked
                    // the merge; a failed service start is only logged.
                    CacheScanEngine.sharedResult = queryResult;
                    Class type = ((ClassHolder) ServiceLocator.lazyFourth.getValue()).getType();
                    Intent intent = new Intent(this.engine.appContext, type);
                    intent.setAction("action_save_querydata");
                    intent.putExtra("from", 2);
                    try {
                        this.engine.appContext.startService(intent);
                    } catch (Exception e) {
                        if (CacheScanEngine.DEBUG) {
                            Log.e("CacheScanEngine", "DataService: ", e);
                        }
                    }
                }
            }
        }
        // Local data is tried only when nothing has been merged and dataReady is still false.
        if (cachedResult.items.size() == 0 && !this.engine.dataReady) {
            long elapsedRealtime5 = SystemClock.elapsedRealtime();
            try {
                queryResult = ScanHelperKt.queryPackageInfo(this.engine.appContext, this.packages);
            } catch (Throwable th3) {
                if (CacheScanEngine.DEBUG) {
                    Log.e("CacheScanEngine", "queryFromLocal", th3);
                }
            }
            if (CacheScanEngine.DEBUG) {
                Log.i("CacheScanEngine", "queryFromLocal:" + (SystemClock.elapsedRealtime() - elapsedRealtime5));
            }
            if (queryResult != null && queryResult.items != null && queryResult.items.size() > 0 && !this.engine.dataReady) {
                cachedResult.items.addAll(queryResult.items);
                cachedResult.byPackage.putAll(queryResult.byPackage);
                cachedResult.timestamp = SystemClock.elapsedRealtime();
            }
        }
        // Reached on every path past the in-memory return: both flags are cleared and the gate is
        // released even if all three queries found nothing.
        CacheScanEngine.setScanRequested(this.engine, false);
        CacheScanEngine.setCloudScanning(this.engine, false);
        synchronized (this.engine.blocker) {
            this.engine.blocker.release();
        }
    }
}
