/*
 * Collects removable leftover files on external storage roots for the requested package names,
 * using rule rows from a SQLite rule database. scan() hashes the packages and loads suffix groups,
 * then starts one background thread that runs collectAll and scanStorage into the shared cache.
 * Meanwhile the calling thread runs several other rule sources per root through visit, which
 * builds ScanEntry records via classify, scanChildren, walk, scanFiltered and addPath. scan() then
 * waits on its Blocker, merges both sides, drops entries under 10 bytes and groups the rest by
 * path or by title. The volatile running flag lets both threads stop early.
 */
package app.clean;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache4.SqliteDatabaseWrapper;
import app.cleaner.scan.ScanCallbacks;
import app.cache.rules.CleanConfig;
import app.cache.rules.PathEntry;
import app.util5.Blocker;
import app.util5.FileSystemHelper;
import app.util5.HashUtils;
import app.util5.FilePaths;
import app.util5.RuleDbLocator;
import app.clean.model.ScanType;

public class BatteryInfo {
    /**
     * Per-root results from the background thread, keyed by the storage root path; a value can be
     * null when that root yielded no rules. Writers and readers synchronize on the map itself. It
     * is cleared only when a new thread is created, and scan reads it after waiting.
     */
    public HashMap<String, List<ScanEntry>> cache = new HashMap<>();
    /**
     * Non-null while the background scan runs. It is created under lock so that only one thread
     * exists at a time, and the thread's run() sets it back to null before releasing the blockers.
     * scan waits on its blocker only when this is still set.
     */
    public Thread scanThread = null;
    /**
     * Monitor that guards the check-and-create of scanThread, so two concurrent scan calls cannot
     * both start a thread.
     */
    public final Object lock = new Object();
    /**
     * Blockers of every scan call that is waiting on the current background thread. The thread
     * releases and clears all of them when it finishes, so a second caller that reused a running
     * thread is woken too.
     */
    public Set<Blocker> blockers = new HashSet<>();
    /**
     * Set true at the start of scan and false at its end. It is read between steps in both
     * threads, so clearing it makes each loop stop visiting further rules and return what it has
     * so far.
     */
    public volatile boolean running = false;
    /**
     * Rules handed to visit are appended here. The queue is cleared in scan before the background
     * thread is created, and both threads add to it, hence the concurrent queue.
     */
    public ConcurrentLinkedQueue<CleanConfig> pending = new ConcurrentLinkedQueue<>();

    /**
     * Passed as the cancel check to DirCacheStore, so store lookups in scanStorage stop once
     * running is cleared.
     */
    private boolean isRunning() {
        return this.running;
    }

    /**
     * Records one path under the entry when the rule is enabled. Type i is a rule cleanType or an
     * entry maxDepth: 1 and 3 always record, 4 records only when suffixInfo is set, and any other
     * type records nothing. fileNames is a set but size is added on every call, so adding the same
     * 100-byte path twice lists it once with size 200.
     */
    public final void addPath(String str, ScanEntry scanEntry, CleanConfig cleanConfig, int i) {
        // Any non-zero disabled value skips the rule completely, so neither the name nor its size
        // is counted.
        if (cleanConfig.disabled != 0) {
            return;
        }
        if (i == 1 || i == 3) {
            // fileNames is created lazily, so a null or empty set is how visit tells that nothing
            // was found for a rule.
            if (scanEntry.fileNames == null) {
                scanEntry.fileNames = new HashSet<>();
            }
            scanEntry.fileNames.add(str);
            // sizeOfPath is evaluated per call; for a directory path its result is added as one
            // amount, not per contained file.
            scanEntry.size += FileSystemHelper.CacheCleaner.INSTANCE.sizeOfPath(str);
        } else if (i == 4 && !TextUtils.isEmpty(cleanConfig.suffixInfo)) {
            if (scanEntry.fileNames == null) {
                scanEntry.fileNames = new HashSet<>();
            }
            scanEntry.fileNames.add(str);
            scanEntry.size += FileSystemHelper.CacheCleaner.INSTANCE.sizeOfPath(str);
        }
    }

    /**
     * Resolves the rules for one storage root and visits them. It lists the root's top-level
     * names, loads the matching rules from DirCacheStore, then expands each rule's subPaths
     * breadth-first into child rules that exist on disk, loading every level's definitions from
     * the store. It returns null when the root cannot be listed, no rule matches, the scan is
     * cancelled during the first load, or any child definition is missing.
     */
    public final List scanStorage(Context context, ExternalStorageItem externalStorageItem, final ScanRequest scanRequest) {
        String dir;
        // The store receives the running check so its loads can stop early when the scan is
        // cancelled.
        DirCacheStore dirCacheStore2 = new DirCacheStore(() -> isRunning());
        final File file = new File(externalStorageItem.path);
        String[] listFiles = FileSystemHelper.CacheCleaner.INSTANCE.listNames(file);
        // A null listing is retried once with a fresh File before the root is given up on.
        if (listFiles == null) {
            listFiles = FileSystemHelper.CacheCleaner.INSTANCE.listNames(new File(externalStorageItem.path));
        }
        ArrayList<CleanConfig> rules = null;
        if (listFiles != null) {
            HashMap<String, String> map = new HashMap<>();
            HashSet<String> hashSet2 = new HashSet<>();
            for (int i = 0; i < listFiles.length; i++) {
                map.put(HashUtils.hasher.hashDirectory(listFiles[i]), listFiles[i]);
                hashSet2.add(listFiles[i]);
            }
            rules = new ArrayList<>();
            // Lookup is keyed by the raw top-level names collected in hashSet2; the -1L argument
            // is passed through unchanged.
            HashMap<String, CleanConfig> loadMap = dirCacheStore2.loadByRelativePath(context, hashSet2, -1L);
            // The rule list survives only if the scan may continue and the store returned at least
            // one rule; otherwise rules becomes null and the method returns null.
            boolean z = (dirCacheStore2.cancelCheck == null || dirCacheStore2.cancelCheck.shouldContinue()) && loadMap != null && !loadMap.isEmpty();
            if (z) {
                for (Iterator<String> it2 = loadMap.keySet().iterator(); it2.hasNext(); ) {
                    String next2 = it2.next();
                    CleanConfig cleanConfig = loadMap.get(next2);
                    if (cleanConfig == null) {
                        // A key mapped to null aborts this root with an exception; on the
                        // background thread run() swallows it, so that thread then ends without
                        // results for the remaining roots.
                        throw new RuntimeException("no cloud item for " + next2);
                    } else if (cleanConfig.resCode != 7) {
                        rules.add(cleanConfig);
                    }
                }
            } else {
                rules = null;
            }
        }

        // Breadth-first expansion: arrayList9 holds the current level and arrayList10 collects the
        // next. The loop ends when a level yields no existing children, when cancellation is seen,
        // or when a lookup misses. hashSet3 is never cleared, so each pass looks up every child
        // relative path found so far, not only the new ones.
        if (rules != null && !rules.isEmpty()) {
            ArrayList<CleanConfig> arrayList9 = new ArrayList<>(rules);
            HashSet<String> hashSet3 = new HashSet<>();
            while (true) {
                if (!arrayList9.isEmpty() && (dirCacheStore2.cancelCheck == null || dirCacheStore2.cancelCheck.shouldContinue())) {
                    ArrayList<CleanConfig> arrayList10 = new ArrayList<>();
                    Iterator<CleanConfig> it3 = arrayList9.iterator();
                    HashMap<String, String> map2 = new HashMap<>();
                    while (it3.hasNext()) {
                        CleanConfig cleanConfig2 = it3.next();
                        // A resCode 7 rule is removed from its parent's children so the later
                        // recursive visit never reaches it.
                        if (cleanConfig2.resCode == 7) {
                            if (!(cleanConfig2.parent == null || cleanConfig2.parent.children == null)) {
                                cleanConfig2.parent.children.remove(cleanConfig2);
                            }
                        } else if (!TextUtils.isEmpty(cleanConfig2.relativePath)) {
                            // The rule's absolute path is root plus relative path, normalized;
                            // visit later uses it as the entry's filePath.
                            String path = FilePaths.INSTANCE.getInstance().normalizeDirPath(externalStorageItem.path + cleanConfig2.relativePath);
                            cleanConfig2.path = path;
                            String str4 = cleanConfig2.relativePath;
                            // map2 is reused per rule and maps hashDirectory(name) back to the
                            // real name, which SubdirPath.toPath needs to turn hashed keys into
                            // paths.
                            map2.clear();
                            String[] split = str4.split("/");
                            if (split != null && split.length > 0) {
                                for (int i3 = 0; i3 < split.length; i3++) {
                                    map2.put(HashUtils.hasher.hashDirectory(split[i3]), split[i3]);
                                }
                            }
                            // A single-segment rule also lists its own directory, so child keys
                            // that hash names inside it can be resolved. For relativePath "foo"
                            // the map holds the hash of "foo" plus the hash of each name in
                            // root/foo.
                            if (split.length < 2) {
                                String[] listFiles2 = FileSystemHelper.CacheCleaner.INSTANCE.listNames(new File(path));
                                if (listFiles2 != null && listFiles2.length > 0) {
                                    for (int i4 = 0; i4 < listFiles2.length; i4++) {
                                        map2.put(HashUtils.hasher.hashDirectory(listFiles2[i4]), listFiles2[i4]);
                                    }
                                }
                            }
                            if (!(cleanConfig2.subPaths == null || cleanConfig2.subPaths.isEmpty())) {
                                Iterator<String> it4 = cleanConfig2.subPaths.iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        break;
                                    }
                                    String next3 = it4.next();
                                    // "." and ".." in subPaths are skipped so the expansion cannot
                                    // point at the same directory or its parent.
                                    if (!".".equals(next3) && !"..".equals(next3)) {
                                        CleanConfig cleanConfig3 = new CleanConfig();
                                        // Child key format: resCode 5 uses buildKey(relativePath +
                                        // "/" + sub). Otherwise, up to two segments are joined as
                                        // segment hashes with "+" and then "+sub", so relativePath
                                        // "a/b" with sub "c" gives hashDirectory(a) + "+" +
                                        // hashDirectory(b) + "+c"; deeper paths use
                                        // buildKey(relativePath) + "/" + sub.
                                        if (cleanConfig2.resCode == 5) {
                                            dir = FilePaths.INSTANCE.getInstance().buildKey(cleanConfig2.relativePath + "/" + next3);
                                        } else {
                                            String str5 = cleanConfig2.relativePath;
                                            String[] split2 = str5.split("/");
                                            if (split2 == null || split2.length == 0) {
                                                dir = next3;
                                            } else {
                                                StringBuilder sb = new StringBuilder();
                                                if (split2.length <= 2) {
                                                    for (int i5 = 0; i5 < split2.length; i5++) {
                                                        if (i5 != 0) {
                                                            sb.append("+");
                                                        }
                                                        sb.append(HashUtils.hasher.hashDirectory(split2[i5]));
                                                    }
                                                    sb.append("+");
                                                    sb.append(next3);
                                                } else {
                                                    sb.append(FilePaths.INSTANCE.getInstance().buildKey(str5));
                                                    sb.append("/");
                                                    sb.append(next3);
                                                }
                                                dir = sb.toString();
                                            }
                                        }
                                        cleanConfig3.dir = dir;
                                        cleanConfig3.parent = cleanConfig2;
                                        // The key is parsed back into a relative path through
                                        // map2; an empty result means a segment could not be
                                        // resolved, and the child is dropped.
                                        String path2 = CleanPathLoader.SubdirPath.parse(cleanConfig3.dir).toPath(map2);
                                        if (!TextUtils.isEmpty(path2)) {
                                            cleanConfig3.relativePath = path2;
                                            cleanConfig3.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(externalStorageItem.path + path2);
                                            CleanConfig cleanConfig4 = cleanConfig3.parent;
                                            // The parent's children list is created as soon as a
                                            // child resolves, even if that child then turns out
                                            // not to exist on disk.
                                            if (cleanConfig3.parent.children == null) {
                                                cleanConfig4.children = new ArrayList<>();
                                            }
                                            // Only children present on disk are linked to the
                                            // parent, queued for the next level and collected for
                                            // the store lookup.
                                            if (new File(cleanConfig3.path).exists()) {
                                                hashSet3.add(cleanConfig3.relativePath);
                                                cleanConfig3.parent.children.add(cleanConfig3);
                                                arrayList10.add(cleanConfig3);
                                            }
                                        }
                                    }
                                }
                            }
                            // Entries with a dir already set are kept as they are. Entries with
                            // neither dir nor pattern throw. Pattern entries are resolved through
                            // map2 and removed when they do not resolve or their directory does
                            // not exist.
                            if (cleanConfig2.entries != null && !cleanConfig2.entries.isEmpty()) {
                                Iterator<CleanConfig.CleanEntry> it5 = cleanConfig2.entries.iterator();
                                while (it5.hasNext()) {
                                    CleanConfig.CleanEntry next4 = it5.next();
                                    if (!TextUtils.isEmpty(next4.dir)) {
                                        continue;
                                    } else if (TextUtils.isEmpty(next4.pattern)) {
                                        throw new RuntimeException("subdirs for " + cleanConfig2.dir + " is illegal");
                                    } else {
                                        String path3 = CleanPathLoader.SubdirPath.parse(next4.pattern).toPath(map2);
                                        next4.dir = path3;
                                        next4.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(externalStorageItem.path + path3);
                                        if (TextUtils.isEmpty(path3)) {
                                            it5.remove();
                                        } else {
                                            next4.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(externalStorageItem.path + path3);
                                            if (!new File(next4.path).exists()) {
                                                it5.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            throw new RuntimeException("rule.relativePath is empty " + cleanConfig2);
                        }
                    }
                    // Loads the stored definitions for every child path collected so far. If any
                    // of them is missing, the whole root is abandoned below.
                    HashMap<String, CleanConfig> loadMap2 = dirCacheStore2.loadByRelativePath(context, hashSet3, -1L);
                    boolean z3 = loadMap2 != null && loadMap2.keySet().containsAll(hashSet3);
                    if (z3) {
                        Iterator<CleanConfig> it6 = arrayList10.iterator();
                        while (it6.hasNext()) {
                            CleanConfig next5 = it6.next();
                            // Copies the stored definition onto the child while keeping its
                            // parent, relativePath, path and children links. Because subPaths and
                            // entries are copied too, the next pass expands the child's own
                            // subdirectories.
                            CleanConfig cleanConfig5 = loadMap2.get(next5.relativePath);
                            next5.pathId = cleanConfig5.pathId;
                            next5.dir = cleanConfig5.dir;
                            next5.resCode = cleanConfig5.resCode;
                            next5.cleanType = cleanConfig5.cleanType;
                            next5.minSize = cleanConfig5.minSize;
                            next5.cleanAdv = cleanConfig5.cleanAdv;
                            next5.pkgs = cleanConfig5.pkgs;
                            next5.dirs = cleanConfig5.dirs;
                            next5.name = cleanConfig5.name;
                            next5.langNameAlert = cleanConfig5.langNameAlert;
                            next5.entryMap = cleanConfig5.entryMap;
                            next5.entriesText = cleanConfig5.entriesText;
                            next5.cleanTime = cleanConfig5.cleanTime;
                            next5.suffixInfo = cleanConfig5.suffixInfo;
                            next5.disabled = cleanConfig5.disabled;
                            next5.tags = cleanConfig5.tags;
                            next5.subPaths = cleanConfig5.subPaths;
                            next5.entries = cleanConfig5.entries;
                            next5.excludes = cleanConfig5.excludes;
                        }
                    }
                    // One missing definition discards all rules for this root. collectAll then
                    // stores null for it, and scan falls back to the caller's own results.
                    if (!z3) {
                        rules = null;
                        break;
                    }
                    // The children resolved in this pass become the level processed by the next
                    // pass.
                    arrayList9 = arrayList10;
                } else {
                    // the resolved rules are kept whether or not the store still allows scanning
                    Iterator<CleanConfig> it7 = rules.iterator();
                    while (it7.hasNext()) {
                        it7.next();
                        if (!(dirCacheStore2.cancelCheck == null || dirCacheStore2.cancelCheck.shouldContinue())) {
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            rules = null;
        }
        // Null tells collectAll that this root produced nothing; scan then treats it as absent
        // when merging.
        if (rules == null) {
            return null;
        }
        // Only top-level rules are queued here; their children are reached through the recursion
        // in visit and scanChildren.
        this.pending.addAll(rules);
        ArrayList<ScanEntry> arrayList = new ArrayList<>();
        Iterator<CleanConfig> it9 = rules.iterator();
        while (it9.hasNext()) {
            CleanConfig next8 = it9.next();
            // Cancellation returns the entries gathered so far instead of null.
            if (this.running) {
                visit(next8, arrayList, scanRequest);
            } else {
                return arrayList;
            }
        }
        return arrayList;
    }

    /**
     * Entry point. It returns empty lists at once when there are no roots or packages. Otherwise
     * it starts or reuses the background thread for scanStorage results, runs the CleanPathLoader,
     * regex, PathScanner and extra-config rule sources per root on the calling thread, waits on
     * the blocker, and merges everything into dirEntries and entries. Other threads can stop it by
     * clearing running.
     */
    public ScanResult scan(Context context, List<ExternalStorageItem> list, List<String> packages, Blocker blocker, ScanCallbacks cleanCallback, ScanType scanType) {
        String regpath;
        String regpkgs;
        int cleantime;

        ScanResult scanResult = new ScanResult();
        if (list == null || packages == null || packages.isEmpty()) {
            // Both result lists share one empty list, and running, blockers and the thread are
            // left untouched.
            scanResult.entries = scanResult.dirEntries = new ArrayList<>(0);
            return scanResult;
        }
        // running must be true before the thread starts, since collectAll returns immediately when
        // it is false.
        this.running = true;
        // The set is locked because the background thread iterates and clears it when finishing.
        synchronized (this.blockers) {
            this.blockers.add(blocker);
        }
        final ScanRequest scanRequest = new ScanRequest();
        scanRequest.paths = packages;
        // Package hashes are stored as decimal strings so they can be compared with the rule
        // excludes in visit. A hash of 0 is treated as no hash and skipped.
        scanRequest.hashes = new HashSet<>();
        for (String next : packages) {
            if (!TextUtils.isEmpty(next)) {
                long hashValue = HashUtils.hasher.hashPackage(next);
                if (hashValue != 0) {
                    scanRequest.hashes.add(String.valueOf(hashValue));
                }
            }
        }
        // Suffix groups from the rule database: each row maps its _id to the set of extensions in
        // its "|"-separated suffix column, so row 3 with "jpg|png" becomes {jpg, png} under key 3.
        // scanFiltered looks these up by the ids in a rule's suffixInfo; without a database path
        // suffixes stays null and scanFiltered adds nothing.
        String dbPath = RuleDbLocator.cfmConfig.resolve(context);
        SparseArray<Set<String>> suffix;
        if (!TextUtils.isEmpty(dbPath)) {
            SqliteDatabaseWrapper sqliteDatabaseWrapper = new SqliteDatabaseWrapper(context, dbPath);
            suffix = new SparseArray<>();
            Cursor cursor = null;
            try {
                cursor = sqliteDatabaseWrapper.query("select _id, suffix from suffixquery", null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            int columnIndex = cursor.getColumnIndex("_id");
                            // A missing _id column files the row under key 0.
                            int i = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            int columnIndex2 = cursor.getColumnIndex("suffix");
                            suffix.put(i, new HashSet<>(Arrays.asList((columnIndex2 > -1 ? cursor.getString(columnIndex2) : null).split("\\|"))));
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Throwable th) {
                // the suffixes read before the failure are kept
            }
            // The cursor and the database are closed after reading, whether or not reading failed.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
            sqliteDatabaseWrapper.close();
        } else {
            suffix = null;
        }
        scanRequest.suffixes = suffix;
        // Cleared before the thread is created, so this scan's rules are not mixed with the
        // previous scan's in the queue.
        this.pending.clear();
        synchronized (this.lock) {
            // If a thread is already running, this call only waits on its own blocker, which is
            // registered above and released by that thread; the cache is then not cleared.
            if (this.scanThread == null) {
                this.scanThread = new Thread("residual-scan") {
                    @Override
                    public void run() {
                        try {
                            // Any Throwable from the scan or the flush is swallowed, so the reset
                            // and the release below run in every case.
                            collectAll(context, list, BatteryInfo.this.cache, scanRequest, cleanCallback, scanType);
                            DirCacheStore.flush(context);
                        } catch (Throwable th) {
                        }
                        // The field is reset before the blockers are released, so a woken caller
                        // sees no thread; each release happens under that blocker's own monitor.
                        BatteryInfo.this.scanThread = null;
                        synchronized (BatteryInfo.this.blockers) {
                            for (Blocker blocker : blockers) {
                                synchronized (blocker) {
                                    blocker.release();
                                }
                            }
                            blockers.clear();
                        }
                    }
                };
                // Results of an earlier run are removed before the new thread starts, so the merge
                // below reads only this run's roots.
                synchronized (cache) {
                    cache.clear();
                }
                scanThread.start();
            }
        }
        // Caller-side buckets: arrayList4 holds CleanPathLoader rules and is used only as a
        // fallback, arrayList2 holds regex rules, arrayList3 PathScanner rules, arrayList7 extra
        // configs, and hashMap2 the fixed folders.
        PathScanner pathScanner = new PathScanner();
        HashMap<String, List<ScanEntry>> hashMap = new HashMap<>();
        ArrayList<ScanEntry> arrayList2 = new ArrayList<>();
        ArrayList<ScanEntry> arrayList3 = new ArrayList<>();
        ArrayList<ScanEntry> arrayList4 = new ArrayList<>();
        ArrayList<ScanEntry> arrayList7 = new ArrayList<>();
        ArrayList<ScanEntry> arrayList6 = new ArrayList<>();
        HashMap<String, File> hashMap2 = new HashMap<>();
        Iterator<ExternalStorageItem> iterator2 = list.iterator();
        // Each root runs the four rule sources in turn; the loop stops as soon as running is
        // cleared.
        while (iterator2.hasNext() && this.running) {
            ExternalStorageItem next = iterator2.next();
            // Two fixed folders are only checked for existence here; after the loop they become
            // type 5 entries titled with these labels if their size is above zero.
            File file3 = new File(next.path + "/Tencent/tbs");
            if (file3.exists()) {
                hashMap2.put("腾讯X5浏览器SDK", file3);
            }
            File file4 = new File(next.path + "/tencent/MidasPay");
            if (file4.exists()) {
                hashMap2.put("Midas安装包", file4);
            }
            CleanPathLoader cleanPathLoader = new CleanPathLoader();
            // strArr keeps the root listing for reuse as the first regex level and by PathScanner;
            // it can be null.
            String[] strArr = FileSystemHelper.CacheCleaner.INSTANCE.listNames(new File(next.path));
            if (!this.running) {
                break;
            }
            String[] listFiles = strArr;
            if (listFiles == null) {
                listFiles = FileSystemHelper.CacheCleaner.INSTANCE.listNames(new File(next.path));
            }
            List<CleanConfig> loadRules;
            if (listFiles == null) {
                loadRules = null;
            } else {
                // Top-level names keyed by their directory hash, which queryPathsByDir uses to
                // match rules; null names are skipped.
                HashMap<String, String> nameMap = new HashMap<>();
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i] != null) {
                        nameMap.put(HashUtils.hasher.hashDirectory(listFiles[i]), listFiles[i]);
                    }
                }
                loadRules = cleanPathLoader.queryPathsByDir(context, next, nameMap);
            }
            List<CleanConfig> applyRules = cleanPathLoader.expandConfigs(context, next, loadRules);
            if (!this.running) {
                break;
            }
            // A null result is replaced with an empty list so the loop and the pending queue need
            // no null checks.
            if (applyRules == null) {
                applyRules = new ArrayList<>();
            }
            this.pending.addAll(applyRules);
            Iterator<CleanConfig> it2 = applyRules.iterator();
            while (it2.hasNext() && this.running) {
                visit(it2.next(), arrayList4, scanRequest);
            }
            if (!this.running) {
                break;
            }
            // Regex rules: each row of regpathquery, left-joined to pathquery, gives a package
            // template (rrepkgs), a path pattern (regpath) and a CleanConfig built from the
            // pathquery columns. A missing column leaves the default 0 or null set just before it.
            ArrayList<RegexUtils.Option> arrayList8 = new ArrayList<>();
            Cursor cursor3 = null;
            SqliteDatabaseWrapper sqliteDatabaseWrapper2 = null;
            try
            {
                sqliteDatabaseWrapper2 = new SqliteDatabaseWrapper(context, RuleDbLocator.cfmConfig.resolve(context));
                cursor3 = sqliteDatabaseWrapper2.query("select regpathquery.regpath,regpathquery.repkgs as rrepkgs,pathquery.* from regpathquery left join pathquery on regpathquery.pathid=pathquery.pathid", null);
                if (cursor3 != null && cursor3.moveToFirst()) {
                    do
                    {
                        RegexUtils.Option option = new RegexUtils.Option();
                        option.key = null;
                        int columnIndex3 = cursor3.getColumnIndex("rrepkgs");
                        if (columnIndex3 > -1) {
                            regpkgs = cursor3.getString(columnIndex3);
                        } else {
                            regpkgs = null;
                        }
                        option.key = regpkgs;
                        option.value = null;
                        int columnIndex4 = cursor3.getColumnIndex("regpath");
                        if (columnIndex4 > -1) {
                            regpath = cursor3.getString(columnIndex4);
                        } else {
                            regpath = null;
                        }
                        option.value = regpath;
                        option.config = new CleanConfig();
                        option.config.pathId = 0;
                        int columnIndex5 = cursor3.getColumnIndex("pathid");
                        if (columnIndex5 > -1) {
                            option.config.pathId = cursor3.getInt(columnIndex5);
                        }
                        option.config.dir = null;
                        int columnIndex6 = cursor3.getColumnIndex("dir");
                        if (columnIndex6 > -1) {
                            option.config.dir = cursor3.getString(columnIndex6);
                        }
                        option.config.resCode = 0;
                        int columnIndex7 = cursor3.getColumnIndex("rescode");
                        if (columnIndex7 > -1) {
                            option.config.resCode = cursor3.getInt(columnIndex7);
                        }
                        option.config.cleanType = 0;
                        int columnIndex8 = cursor3.getColumnIndex("cleantype");
                        if (columnIndex8 > -1) {
                            option.config.cleanType = cursor3.getInt(columnIndex8);
                        }
                        option.config.minSize = 0;
                        // The contenttype column is stored into minSize, which classify compares
                        // with 101.
                        int columnIndex9 = cursor3.getColumnIndex("contenttype");
                        if (columnIndex9 > -1) {
                            option.config.minSize = cursor3.getInt(columnIndex9);
                        }
                        option.config.cleanAdv = 0;
                        int columnIndex10 = cursor3.getColumnIndex("cleanadv");
                        if (columnIndex10 > -1) {
                            option.config.cleanAdv = cursor3.getInt(columnIndex10);
                        }
                        option.config.dirs = null;
                        int columnIndex11 = cursor3.getColumnIndex("dirs");
                        if (columnIndex11 > -1) {
                            option.config.dirs = cursor3.getString(columnIndex11);
                        }
                        option.config.langNameAlert = null;
                        int columnIndex12 = cursor3.getColumnIndex("langnamealert");
                        if (columnIndex12 > -1) {
                            option.config.langNameAlert = cursor3.getString(columnIndex12);
                        }
                        option.config.cleanTime = 0;
                        int columnIndex13 = cursor3.getColumnIndex("cleantime");
                        if (columnIndex13 > -1) {
                            cleantime = cursor3.getInt(columnIndex13);
                        } else {
                            cleantime = 0;
                        }
                        option.config.cleanTime = cleantime;
                        option.config.parseJsonRules();
                        arrayList8.add(option);
                    } while (cursor3.moveToNext());
                }
            } catch (Exception e) {
                // the rows read before the failure are kept
            } catch (Throwable th7) {
                if (cursor3 != null) {
                    try {
                        cursor3.close();
                    } catch (Throwable th8) {
                    }
                }
                if (sqliteDatabaseWrapper2 != null) {
                    try {
                        sqliteDatabaseWrapper2.close();
                    } catch (Throwable th9) {
                    }
                }
                throw th7;
            }
            if (cursor3 != null) {
                try {
                    cursor3.close();
                } catch (Throwable th10) {
                }
            }
            if (sqliteDatabaseWrapper2 != null) {
                try {
                    sqliteDatabaseWrapper2.close();
                } catch (Throwable th11) {
                }
            }
            String str5 = next.path;
            // Each regex path is split at "/" into one filter per level. Splitting stops when the
            // slash is the first character or one of the last two, so "data/cache/x.*" gives
            // "data", "cache", "x.*" while "ab/c" stays a single filter.
            ArrayList<RegexUtils.SearchQuery> arrayList9 = new ArrayList<>();
            if (!arrayList8.isEmpty()) {
                Iterator<RegexUtils.Option> it11 = arrayList8.iterator();
                while (it11.hasNext()) {
                    RegexUtils.Option option2 = it11.next();
                    String str6 = option2.value;
                    RegexUtils.SearchQuery searchQuery = null;
                    // each leading path segment of the pattern becomes its own filter
                    while (true) {
                        int length = str6.length() - 1;
                        int indexOf = str6.indexOf(47);
                        if (indexOf <= 0 || indexOf >= length - 1) {
                            break;
                        }
                        String substring = str6.substring(0, indexOf);
                        str6 = str6.substring(indexOf + 1);
                        if (searchQuery == null) {
                            searchQuery = new RegexUtils.SearchQuery();
                            searchQuery.filters = new ArrayList<>();
                            searchQuery.suffix = option2.value;
                            // The package template is split on "+", giving one name template per
                            // part; "{n}" markers in them are filled in after matching.
                            String[] split3 = option2.key.split("\\+");
                            ArrayList<String> arrayList = new ArrayList<>();
                            if (split3 != null && split3.length > 0) {
                                Collections.addAll(arrayList, split3);
                            }
                            searchQuery.names = arrayList;
                        }
                        RegexUtils.Filter filter = new RegexUtils.Filter();
                        filter.name = substring;
                        // negated is true when the segment has regex characters; such a segment is
                        // matched as a regex against directory listings, and any other is used as
                        // a literal child name.
                        filter.negated = RegexUtils.hasRegexChars(substring);
                        searchQuery.filters.add(filter);
                    }
                    if (searchQuery == null) {
                        searchQuery = new RegexUtils.SearchQuery();
                        searchQuery.filters = new ArrayList<>();
                        searchQuery.suffix = option2.value;
                        String[] split4 = option2.key.split("\\+");
                        ArrayList<String> arrayList2b = new ArrayList<>();
                        if (split4 != null && split4.length > 0) {
                            Collections.addAll(arrayList2b, split4);
                        }
                        searchQuery.names = arrayList2b;
                    }
                    RegexUtils.Filter filter2 = new RegexUtils.Filter();
                    filter2.negated = RegexUtils.hasRegexChars(str6);
                    filter2.name = str6;
                    searchQuery.filters.add(filter2);
                    // The row's config object is shared by every term this query produces.
                    searchQuery.config = option2.config;
                    searchQuery.pkgs = option2.key;
                    arrayList9.add(searchQuery);
                }
            }
            // Evaluates each query from the root downward: arrayList12 holds the current level's
            // files and arrayList11 the next. A literal filter must exist under every current
            // file, or the whole query yields nothing; a regex filter keeps every matching child
            // name of each current directory.
            ArrayList<RegexUtils.Term> arrayList10 = new ArrayList<>();
            ArrayList<File> arrayList11 = new ArrayList<>();
            ArrayList<File> arrayList12 = new ArrayList<>();
            Iterator<RegexUtils.SearchQuery> it12 = arrayList9.iterator();
            while (it12.hasNext()) {
                RegexUtils.SearchQuery searchQuery2 = it12.next();
                if (!(searchQuery2.filters == null || searchQuery2.filters.isEmpty())) {
                    arrayList11.clear();
                    arrayList12.clear();
                    int i14 = 0;
                    // narrows the candidate files level by level
                    while (true) {
                        if (i14 >= searchQuery2.filters.size()) {
                            break;
                        }
                        if (i14 == 0) {
                            arrayList12.add(new File(str5));
                        }
                        RegexUtils.Filter filter3 = searchQuery2.filters.get(i14);
                        if (!filter3.negated) {
                            Iterator<File> it13 = arrayList12.iterator();
                            while (true) {
                                if (!it13.hasNext()) {
                                    break;
                                }
                                File file5 = new File(it13.next(), filter3.name);
                                // One missing literal child empties both lists, which ends this
                                // query with no matches.
                                if (!file5.exists()) {
                                    arrayList11.clear();
                                    arrayList12.clear();
                                    break;
                                }
                                arrayList11.add(file5);
                            }
                        } else {
                            Pattern compile = Pattern.compile(filter3.name);
                            Matcher matcher = compile.matcher("");
                            Iterator<File> it14 = arrayList12.iterator();
                            while (it14.hasNext()) {
                                File file6 = it14.next();
                                if (!file6.isFile() && file6.exists()) {
                                    // At the first level the earlier root listing is reused
                                    // instead of listing the root again.
                                    String[] listFiles2 = i14 == 0 ? strArr : FileSystemHelper.CacheCleaner.INSTANCE.listNames(file6);
                                    if (!(listFiles2 == null || listFiles2.length <= 0 || listFiles2 == null)) {
                                        for (int i15 = 0; i15 < listFiles2.length; i15++) {
                                            // Names are lowercased with Locale.US before the full
                                            // match, so patterns are compared against lowercase
                                            // names.
                                            matcher.reset(listFiles2[i15].toLowerCase(Locale.US));
                                            if (matcher.matches()) {
                                                arrayList11.add(new File(file6, listFiles2[i15]));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        arrayList12.clear();
                        arrayList12.addAll(arrayList11);
                        arrayList11.clear();
                        if (arrayList12.isEmpty()) {
                            break;
                        }
                        i14++;
                    }
                    // Each surviving file is matched against the root plus the full path pattern,
                    // and the captured groups fill the name templates. With suffix
                    // "data/(\w+)/cache" matching root/data/foo/cache and template "pkg.{0}", the
                    // term's value becomes "pkg.foo".
                    if (!arrayList12.isEmpty()) {
                        Pattern compile2 = Pattern.compile(new File(str5, searchQuery2.suffix).getAbsolutePath());
                        Matcher matcher2 = compile2.matcher("");
                        ArrayList<RegexUtils.Term> arrayList13 = new ArrayList<>();
                        Iterator<File> it15 = arrayList12.iterator();
                        while (it15.hasNext()) {
                            RegexUtils.Term term = new RegexUtils.Term();
                            String path = it15.next().getAbsolutePath();
                            term.values = new ArrayList<>();
                            term.name = path;
                            matcher2.reset(path);
                            if (matcher2.matches()) {
                                int groupCount = matcher2.groupCount();
                                if (!(searchQuery2.names == null || searchQuery2.names.isEmpty())) {
                                    Iterator<String> it16 = searchQuery2.names.iterator();
                                    while (it16.hasNext()) {
                                        String next2 = it16.next();
                                        // "{n}" in a key is replaced by the n-th captured group
                                        for (int i16 = 1; i16 <= groupCount; i16++) {
                                            next2 = next2.replaceAll("\\{" + (i16 - 1) + "\\}", Matcher.quoteReplacement(matcher2.group(i16)));
                                        }
                                        term.values.add(next2);
                                    }
                                }
                            }
                            // A term is kept even when the full match fails; its values list is
                            // then empty, so the package filter below cannot remove it.
                            term.config = searchQuery2.config;
                            arrayList13.add(term);
                        }
                        arrayList10.addAll(arrayList13);
                    }
                }
            }
            // A term is removed when any of its filled-in package names is one of the requested
            // packages.
            if (!arrayList10.isEmpty()) {
                Iterator<RegexUtils.Term> it17 = arrayList10.iterator();
                while (true) {
                    if (!it17.hasNext()) {
                        break;
                    }
                    List<String> list2 = it17.next().values;
                    if (list2 != null) {
                        Iterator<String> it18 = list2.iterator();
                        while (true) {
                            if (!it18.hasNext()) {
                                break;
                            } else if (packages.contains(it18.next())) {
                                it17.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // Each surviving term fixes its config's absolute and root-relative paths, and the
            // config's PathEntry objects are grouped by id so fillDirNames can complete them in
            // one pass.
            HashMap<Long, List<PathEntry>> hashMap3 = new HashMap<>();
            ArrayList<CleanConfig> arrayList14 = new ArrayList<>();
            Iterator<RegexUtils.Term> it19 = arrayList10.iterator();
            while (it19.hasNext()) {
                RegexUtils.Term next3 = it19.next();
                CleanConfig cleanConfig = next3.config;
                cleanConfig.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(next3.name);
                cleanConfig.relativePath = cleanConfig.path.substring(str5.length());
                if (cleanConfig.entryMap != null && !cleanConfig.entryMap.isEmpty()) {
                    Iterator<PathEntry> it20 = cleanConfig.entryMap.values().iterator();
                    while (it20.hasNext()) {
                        PathEntry next4 = it20.next();
                        List<PathEntry> list3 = hashMap3.get(next4.id);
                        if (list3 == null) {
                            list3 = new ArrayList<>();
                            hashMap3.put(next4.id, list3);
                        }
                        list3.add(next4);
                    }
                }
                arrayList14.add(next3.config);
            }
            CleanPathLoader.fillDirNames(context, hashMap3);
            // The resolved regex configs are queued and visited like the other rule sources, into
            // their own bucket.
            this.pending.addAll(arrayList14);
            Iterator<CleanConfig> it21 = arrayList14.iterator();
            while (it21.hasNext() && this.running) {
                visit(it21.next(), arrayList2, scanRequest);
            }
            if (!this.running) {
                break;
            }

            // PathScanner rules come from the root listing and are visited into arrayList3; unlike
            // the other sources they are not added to pending.
            List<CleanConfig> matcherRules = pathScanner.loadConfigs(context, next, strArr);
            if (!(matcherRules == null || matcherRules.isEmpty())) {
                for (CleanConfig next6 : matcherRules) {
                    if (!this.running) {
                        break;
                    }
                    visit(next6, arrayList3, scanRequest);
                }
            }
            if (!this.running) {
                break;
            }
            List<CleanConfig> loadExtraRules = cleanPathLoader.loadCleanConfigs(context, next);
            if (loadExtraRules != null && !loadExtraRules.isEmpty()) {
                this.pending.addAll(loadExtraRules);
                for (CleanConfig next7 : loadExtraRules) {
                    if (!this.running) {
                        break;
                    }
                    visit(next7, arrayList7, scanRequest);
                }
            }
        }
        // When the thread still seems to run, the caller waits on its own blocker with a 5000L
        // limit; the thread releases it on finishing.
        if (this.scanThread != null) {
            synchronized (blocker) {
                blocker.await(5000L);
            }
        }
        // Background results are collected per root; a root stored as null contributes nothing.
        for (ExternalStorageItem external : list) {
            synchronized (this.cache) {
                if (this.cache.get(external.path) != null) {
                    hashMap.put(external.path, this.cache.get(external.path));
                }
            }
            if (hashMap.get(external.path) != null) {
                arrayList6.addAll(hashMap.get(external.path));
            }
        }
        // CleanPathLoader results are used only when the background results are empty for every
        // root; the other three buckets are always added.
        if (arrayList6.isEmpty()) {
            arrayList6.addAll(arrayList4);
        }
        arrayList6.addAll(arrayList2);
        arrayList6.addAll(arrayList3);
        arrayList6.addAll(arrayList7);
        HashMap<String, ScanEntry> hashMap4 = new HashMap<>();
        HashMap<String, ScanEntry> hashMap5 = new HashMap<>();
        Iterator<ScanEntry> it22 = arrayList6.iterator();
        while (it22.hasNext()) {
            ScanEntry next8 = it22.next();
            // Entries under 10 bytes are dropped. Type 5 entries are kept per file path, the later
            // one winning, with the label defaulting to the path. Others are merged by title,
            // uniting their paths and summing their sizes, so two "k" entries of 100 and 50 bytes
            // become one of 150.
            if (next8.size >= 10) {
                if (next8.type == 5) {
                    if (TextUtils.isEmpty(next8.label)) {
                        next8.label = next8.filePath;
                    }
                    hashMap5.put(next8.filePath, next8);
                } else {
                    ScanEntry scanEntry8 = hashMap4.get(next8.title);
                    if (scanEntry8 == null) {
                        hashMap4.put(next8.title, next8);
                    } else {
                        // fileNames is non-null here because visit only adds entries whose set is
                        // non-empty.
                        scanEntry8.fileNames.addAll(next8.fileNames);
                        scanEntry8.size += next8.size;
                    }
                }
            }
        }
        if (scanResult.dirEntries == null) {
            scanResult.dirEntries = new ArrayList<>();
        }
        // Each fixed folder with a positive computed size becomes a type 5 entry with rank -1,
        // replacing any entry already stored under the same path.
        for (String str8 : hashMap2.keySet()) {
            File file7 = hashMap2.get(str8);
            long computeSize = FileSystemHelper.CacheCleaner.INSTANCE.computeSize(file7, 0);
            if (computeSize > 0) {
                ScanEntry scanEntry9 = new ScanEntry();
                scanEntry9.title = str8;
                scanEntry9.filePath = file7.getAbsolutePath();
                scanEntry9.alias = scanEntry9.filePath;
                scanEntry9.label = scanEntry9.filePath;
                scanEntry9.fileNames = new HashSet<>();
                scanEntry9.fileNames.add(scanEntry9.filePath);
                scanEntry9.size = computeSize;
                scanEntry9.rank = -1;
                scanEntry9.type = 5;
                hashMap5.put(scanEntry9.filePath, scanEntry9);
            }
        }
        scanResult.dirEntries.addAll(hashMap5.values());
        if (scanResult.entries == null) {
            scanResult.entries = new ArrayList<>();
        }
        scanResult.entries.addAll(hashMap4.values());
        // Clearing running also makes a still-running background thread stop at its next check.
        this.running = false;
        return scanResult;
    }

    /**
     * Sets the entry type and picks how to collect paths. resCode 2 or 3 gives type 5 when minSize
     * is 101 and 14 otherwise; cleanType 1 or 3 then goes to scanChildren, and cleanType 4 to
     * scanFiltered. resCode 6 gives type 5 and collects only when minSize is 101. Other resCodes
     * collect nothing, so visit discards the entry.
     */
    public final void classify(CleanConfig cleanConfig, List<ScanEntry> arrayList, ScanEntry scanEntry, ScanRequest scanRequest) {
        if (cleanConfig.resCode == 2 || cleanConfig.resCode == 3) {
            if (cleanConfig.minSize == 101) {
                scanEntry.type = 5;
            } else {
                scanEntry.type = 14;
            }
            if (cleanConfig.cleanType == 1 || cleanConfig.cleanType == 3) {
                // With resCode 3 and non-empty excludes, the names directly under the rule path
                // are also passed, so scanChildren records each of them except those named by an
                // entry.
                if (cleanConfig.excludes == null || cleanConfig.excludes.size() <= 0 || cleanConfig.resCode != 3 || !(cleanConfig.cleanType == 3 || cleanConfig.cleanType == 1)) {
                     scanChildren(cleanConfig, arrayList, scanEntry, scanRequest, null);
                } else {
                    File file = new File(cleanConfig.path);
                    String[] listFiles = FileSystemHelper.CacheCleaner.INSTANCE.listNames(file);
                    scanChildren(cleanConfig, arrayList, scanEntry, scanRequest, listFiles == null ? null : Arrays.asList(listFiles));
                }
            } else if (cleanConfig.cleanType == 4) {
                scanFiltered(cleanConfig, scanEntry, new File(cleanConfig.path), scanRequest.suffixes);
            }
        } else if (cleanConfig.resCode == 6) {
            scanEntry.type = 5;
            if (cleanConfig.minSize == 101) {
                 scanChildren(cleanConfig, arrayList, scanEntry, scanRequest, null);
            }
        }
    }

    /**
     * Adds paths for one rule into scanEntry. First, each given name that is not the last segment
     * of an entry dir is added under the rule path. Then children are handled one by one; without
     * children, the rule path itself is added, or walked when it has entries, unless dirs is set.
     */
    public final void scanChildren(CleanConfig cleanConfig, List<ScanEntry> list, ScanEntry scanEntry, ScanRequest scanRequest, List<String> list2) {
        if (list2!= null) {
            if (list2.size() > 0) {
				HashSet<String> hashSet = new HashSet<>();
				 if (cleanConfig.entries != null) {
					for (CleanConfig.CleanEntry cleanEntry : cleanConfig.entries) {
						// Only the last segment of each entry dir is compared, so dir "a/b"
						// excludes the name "b".
						int lastIndexOf = cleanEntry.dir.lastIndexOf("/");
						hashSet.add(cleanEntry.dir.substring(lastIndexOf + 1));
					}
				}
				for (String str : list2) {
					if (!hashSet.contains(str)) {
						addPath(FilePaths.INSTANCE.getInstance().normalizeDirPath(cleanConfig.path + str), scanEntry, cleanConfig, cleanConfig.cleanType);
					}
				}
            }
        }
        // Per child: entries add each entry path with its maxDepth as the type; grandchildren
        // recurse through classify into the same entry; a leaf with entryMap and excludes becomes
        // its own entry through visit. Other leaves add their own path, unless the parent is a
        // resCode 6 rule with entryMap sharing the child's key, in which case the parent path is
        // added once after the loop.
        if (cleanConfig.children != null && !cleanConfig.children.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            boolean entryRoot = false;
            for (CleanConfig cleanConfig2 : cleanConfig.children) {
                if (cleanConfig2.entries == null || cleanConfig2.entries.isEmpty()) {
                    if (cleanConfig2.children == null || cleanConfig2.children.isEmpty()) {
                        if (cleanConfig2.entryMap != null && !cleanConfig2.entryMap.isEmpty() && cleanConfig2.excludes != null && !cleanConfig2.excludes.isEmpty()) {
                            visit(cleanConfig2, list, scanRequest);
                        } else if (cleanConfig.entryMap == null || cleanConfig.entryMap.isEmpty() || !cleanConfig.getKey().equals(cleanConfig2.getKey()) || cleanConfig.resCode != 6) {
                            addPath(cleanConfig2.path, scanEntry, cleanConfig2, cleanConfig2.cleanType);
                        } else {
                            entryRoot = true;
                        }
                    } else {
                        // The recursive classify can overwrite scanEntry.type with the child's
                        // type.
                        classify(cleanConfig2, list, scanEntry, scanRequest);
                    }
                } else {
                    for (CleanConfig.CleanEntry cleanEntry2 : cleanConfig2.entries) {
                        if (cleanEntry2.maxDepth == 1 || cleanEntry2.maxDepth == 3) {
                            addPath(cleanEntry2.path, scanEntry, cleanConfig2, cleanEntry2.maxDepth);
                        } else {
                            arrayList.add(cleanEntry2.path);
                            addPath(cleanEntry2.path, scanEntry, cleanConfig2, cleanEntry2.maxDepth);
                        }
                    }
                }
            }
            if (entryRoot && cleanConfig.resCode == 6) {
                addPath(cleanConfig.path, scanEntry, cleanConfig, cleanConfig.cleanType);
            }
        } else if (!TextUtils.isEmpty(cleanConfig.dirs)) {
            // rules with a dirs list add nothing here
        } else {
            // With no entries the rule directory is added whole; with entries, walk descends and
            // adds only the matching parts.
            if (cleanConfig.entries == null || cleanConfig.entries.isEmpty()) {
                addPath(cleanConfig.path, scanEntry, cleanConfig, cleanConfig.cleanType);
            } else {
                 walk(cleanConfig.entries, cleanConfig.path, cleanConfig, scanEntry);
            }
        }
    }

    /**
     * Turns one rule into a scan entry. Rules excluded by a requested package hash, or whose name
     * pattern matches a requested package, are skipped. A rule with a key gets a new entry titled
     * by that key and filled by classify, and is listed only if it gathered paths. A keyless rule
     * is treated as a group, and each child is visited as its own entry.
     */
    public final void visit(CleanConfig cleanConfig, List<ScanEntry> list, ScanRequest scanRequest) {
        if (this.running) {
            if (cleanConfig.excludes != null) {
                Set<String> hashSet = scanRequest.hashes;
				Iterator<String> it = cleanConfig.excludes.iterator();
				while (it.hasNext()) {
                    // skip the rule when one of its package hashes was requested
					if (hashSet.contains(it.next())) {
						return;
					}
				}
            }
            // name is a comma-separated list of regexes, each matched in full against the
            // requested package names; "a\\.b.*,c" matches the package "a.bx".
            if (cleanConfig.name == null || !ScanRequest.matchesAny(scanRequest, cleanConfig.name)) {
				String str = cleanConfig.getKey();
				if (!TextUtils.isEmpty(str)) {
					ScanEntry scanEntry = new ScanEntry();
					scanEntry.title = str;
					scanEntry.readable = false;
					// filePath and alias both take the rule path; the merge in scan keys type 5
					// entries by filePath.
					scanEntry.filePath = scanEntry.alias = cleanConfig.path;
					classify(cleanConfig, list, scanEntry, scanRequest);
					if (scanEntry.fileNames != null && !scanEntry.fileNames.isEmpty()) {
						list.add(scanEntry);
						return;
					}
					return;
				} else if (cleanConfig.children != null && !cleanConfig.children.isEmpty()) {
					for (CleanConfig cleanConfig2 : cleanConfig.children) {
						if (!this.running) {
							break;
						}
						visit(cleanConfig2, list, scanRequest);
					}
				}
            }
        }
    }

    /**
     * Recursively adds files whose extension is not in the rule's suffix groups. The ids in
     * suffixInfo ("|"-separated) select sets from the suffix table; ids that are not numbers are
     * ignored. With suffixInfo "3|7" and group 3 = {jpg}, a.jpg is skipped and a.log is added.
     * Subdirectories are scanned with the same rule, and nothing happens without suffixes or
     * suffixInfo.
     */
    public final void scanFiltered(CleanConfig cleanConfig, ScanEntry scanEntry, File file, SparseArray<Set<String>> sparseArray) {
        String[] listFiles = FileSystemHelper.CacheCleaner.INSTANCE.listNames(file);
        if (listFiles != null && listFiles.length != 0 && sparseArray != null && !TextUtils.isEmpty(cleanConfig.suffixInfo)) {
            HashSet<String> hashSet = new HashSet<>();
            for (String str : cleanConfig.suffixInfo.split("\\|")) {
                if (!TextUtils.isEmpty(str)) {
                    try {
                        if (sparseArray.get(Integer.valueOf(str).intValue()) != null) {
                            hashSet.addAll(sparseArray.get(Integer.valueOf(str).intValue()));
                        }
                    } catch (Exception unused) {
                    }
                }
            }
            for (String str2 : listFiles) {
                File file2 = new File(file, str2);
                if (file2.isFile()) {
                    String absolutePath = file2.getAbsolutePath();
                    // The extension is the text after the last dot of the absolute path; a path
                    // whose last dot is at index 0 or that has none is not added.
                    int lastIndexOf = absolutePath.lastIndexOf(46);
                    if (lastIndexOf > 0 && !hashSet.contains(absolutePath.substring(lastIndexOf + 1))) {
                        // addPath accepts this because the check above ensures suffixInfo is
                        // non-empty, which type 4 needs.
                        addPath(file2.getAbsolutePath(), scanEntry, cleanConfig, cleanConfig.cleanType);
                    }
                } else {
                     scanFiltered(cleanConfig, scanEntry, new File(file, str2), sparseArray);
                }
            }
        }
    }

    /**
     * Descends toward each subdir path. A child that is a prefix of an entry's path, or meets an
     * entry with no path, is walked into once; otherwise the child is added once, using the first
     * entry maxDepth that adds it as type.
     */
    public final void walk(List<CleanConfig.CleanEntry> list, String str, CleanConfig cleanConfig, ScanEntry scanEntry) {
        String[] listFiles = FileSystemHelper.CacheCleaner.INSTANCE.listNames(new File(str));
        if (listFiles != null && listFiles.length > 0) {
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                // Child paths are joined with "/", so entry paths must use the same form for
                // startsWith to match.
                String str2 = str + "/" + listFiles[i];
                boolean descend = false;
                for (CleanConfig.CleanEntry next : list) {
                    // An entry with a null path forces a descent into every child, so nothing at
                    // this level is added directly.
                    if (next.path == null || next.path.startsWith(str2)) {
                        descend = true;
                        break;
                    }
                }
                if (descend) {
                    walk(list, str2, cleanConfig, scanEntry);
                } else {
                    for (CleanConfig.CleanEntry next : list) {
                        // Each entry's maxDepth is tried as the type until addPath records the
                        // path; when no type is accepted, the child is left out.
                        addPath(str2, scanEntry, cleanConfig, next.maxDepth);
                        if (scanEntry.fileNames != null && scanEntry.fileNames.contains(str2)) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the background thread: for each root while running is set, the scanStorage result,
     * possibly null, is stored under the root path. The map is locked for each write because scan
     * reads it from the calling thread.
     */
    public final void collectAll(Context context, List<ExternalStorageItem> list, HashMap<String, List<ScanEntry>> hashMap, ScanRequest scanRequest, ScanCallbacks cleanCallback, ScanType scanType) {
        List<ScanEntry> entries;
        if (list != null) {
            for (ExternalStorageItem externalStorageItem : list) {
                if (this.running) {
                     entries = scanStorage(context, externalStorageItem, scanRequest);
                    synchronized (hashMap) {
                        hashMap.put(externalStorageItem.path, entries);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Request shared by both threads: hashes holds the package hashes as decimal strings for the
     * exclude checks, paths holds the requested package names for name patterns, and suffixes maps
     * suffix group ids to extension sets.
     */
    public static class ScanRequest {
        public Set<String> hashes;
        public List<String> paths;
        public SparseArray<Set<String>> suffixes;

        /**
         * Splits the rule name on commas, compiles each non-empty part and returns true on the
         * first full match against any requested name. For "a.*,b" with paths ["bx", "b"], "a.*"
         * matches neither and "b" matches "b", so the result is true. An empty name returns false.
         */
        public static boolean matchesAny(ScanRequest scanRequest, String str) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            for (String str2 : str.split(",")) {
                if (!TextUtils.isEmpty(str2)) {
                    Matcher matcher = Pattern.compile(str2).matcher("");
                    for (String str3 : scanRequest.paths) {
                        matcher.reset(str3);
                        if (matcher.matches()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * dirEntries holds type 5 entries, one per file path; entries holds the other entries, merged
     * so each title appears once.
     */
    public static class ScanResult {
        public List<ScanEntry> dirEntries;
        public List<ScanEntry> entries;
    }
}
