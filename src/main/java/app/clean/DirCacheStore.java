/*
 * Resolves cleaning configurations for a set of module names. Rows already stored in a content
 * provider are used first, and any names still missing are fetched through DirMetaLoader in
 * batches of 200; each result is wrapped in a CleanConfig. Rules fetched remotely go into a shared
 * static map, which flush later writes back to the provider in batches of 200 and then empties.
 * loadEntries keys its result by the built directory key, and loadByRelativePath re-keys the same
 * configs by module name. An optional CancelCheck is polled between steps, and a cancel seen at
 * the main checkpoints makes loadEntries return null.
 */
package app.clean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.cache.rules.CleanConfig;
import app.cache.rules.CleanRule;
import app.network.DeviceInfo;
import app.residual.provider.ResidualUris;
import app.util5.FilePaths;
import app.net.status.cache.monitor.NetworkStatusProvider;
import app.util5.ListJoiner;
import app.remote.DirMetaLoader;

public class DirCacheStore {

    public interface CancelCheck {
        // returns false once the load should be aborted
        boolean shouldContinue();
    }

    /**
     * When null, no cancel checks are made and a load always runs to the end.
     */
    public CancelCheck cancelCheck = null;

    public DirCacheStore(CancelCheck cancelCheck) {
        this.cancelCheck = cancelCheck;
    }

    /**
     * Shared by all instances. Every access in this class locks on the map itself. Entries are
     * added by loadEntries after remote loads and stay until flush persists and clears them.
     */
    public static HashMap<String, CleanRule> cache = new HashMap<String, CleanRule>();

    /**
     * Returns null when nothing is cached under that name.
     */
    public static CleanRule getCached(String moduleName) {

        synchronized (cache) {
            return cache.get(moduleName);
        }

    }

    /**
     * Persists every cached rule into the provider and then empties the cache. Values go out in
     * batches of 200: with 450 cached rules, inserts run at the 200th and 400th rule, and the last
     * 50 go in after the loop. Insert errors are swallowed, and the cache is cleared even when an
     * insert throws.
     */
    public static void flush(Context context) {

        Uri uri = ResidualUris.getPathUri(200);
        ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();

        synchronized (cache) {

            // An empty cache makes no provider call at all.
            if (cache.isEmpty())
                return;

            for (CleanRule rule : cache.values()) {

                ContentValues cv = rule.toContentValues();
                cvs.add(cv);

                if (cvs.size() % 200 == 0) {
                    ContentValues[] array = cvs.toArray(new ContentValues[cvs.size()]);
                    try {
                        context.getContentResolver().bulkInsert(uri, array);
                        cvs.clear();
                    } catch (Exception e) {
                    }
                }

            }

            if (!cvs.isEmpty()) {

                ContentValues[] array = cvs.toArray(new ContentValues[cvs.size()]);
                try {
                    context.getContentResolver().bulkInsert(uri, array);
                } catch (Exception e) {
                }
                cvs.clear();
            }

            cache.clear();

        } // synchronized

    }

    /**
     * Rewritten from DirMetaLoader at the start of every loadEntries call. It decides whether
     * remote lookups are made with module names or with built keys.
     */
    public static boolean relativeMode = false;

    /**
     * Returns a map from built directory key to CleanConfig. It returns null for null or empty
     * input, or when a checkpoint reports cancellation. Provider rows give type 3 configs. Keys
     * with no provider row are looked up remotely or in the static cache and give type 1 configs.
     */
    public HashMap loadEntries(Context context, Set<String> moduleNames) {

        long now = System.currentTimeMillis();

        relativeMode = DirMetaLoader.isRelativeMode();

        if (moduleNames == null || moduleNames.isEmpty())
            return null;

        // Copying removes duplicates and leaves the caller's set untouched. The set is then reused
        // to hold the built keys.
        HashSet<String> pathSet = new HashSet<String>(moduleNames);
        HashMap<String, String> map = new HashMap<String, String>();

        // map links each built key back to the module name it came from. The reverse lookup is
        // needed later to fill relativePath.
        for (String moduleName : pathSet) {

            String dir = FilePaths.INSTANCE.getInstance().buildKey(moduleName);
            map.put(dir, moduleName);
        }

        if (cancelCheck != null && !cancelCheck.shouldContinue())
            return null;

        pathSet.clear();
        pathSet.addAll(map.keySet());

        // The joined keys are placed directly into the SQL IN clause below.
        String dirInString = ListJoiner.join(pathSet, true);

        Uri uri = ResidualUris.getPathUri(200);

        // only rows whose update time is set and already reached
        String selection = "(dir in (" + dirInString + ")) and (ut>0) and (ut<=" + System.currentTimeMillis() + ")";

        HashMap<String, CleanConfig> configs = new HashMap<String, CleanConfig>();

        Cursor c = null;

        try {

            // Any exception while reading ends the scan silently, including the RuntimeException
            // for an unmapped dir. Configs built from earlier rows are kept.
            c = context.getContentResolver().query(uri, null, selection, null, null);

            if (c != null) {

                if (c.moveToFirst()) {
                    do {

                        // Cancelling mid-scan only stops reading; the check after the finally
                        // block then returns null.
                        if (cancelCheck != null && !cancelCheck.shouldContinue())
                            break;

                        int cind;

                        // Each column is read only when the provider returns it; otherwise the
                        // default 0 or null is used.
                        int pathId = 0;
                        cind = c.getColumnIndex("pathid");
                        if (cind > -1)
                            pathId = c.getInt(cind);

                        String dir = null;
                        cind = c.getColumnIndex("dir");
                        if (cind > -1)
                            dir = c.getString(cind);

                        int resCode = 0;
                        cind = c.getColumnIndex("rescode");
                        if (cind > -1)
                            resCode = c.getInt(cind);

                        int cleanType = 0;
                        cind = c.getColumnIndex("cleantype");
                        if (cind > -1)
                            cleanType = c.getInt(cind);

                        int contentType = 0;
                        cind = c.getColumnIndex("contenttype");
                        if (cind > -1)
                            contentType = c.getInt(cind);

                        int cleanAdv = 0;
                        cind = c.getColumnIndex("cleanadv");
                        if (cind > -1)
                            cleanAdv = c.getInt(cind);

                        String dirs = null;
                        cind = c.getColumnIndex("dirs");
                        if (cind > -1)
                            dirs = c.getString(cind);

                        String pkgs = null;
                        cind = c.getColumnIndex("pkgs");
                        if (cind > -1)
                            pkgs = c.getString(cind);

                        String name = null;
                        cind = c.getColumnIndex("repkgs");
                        if (cind > -1)
                            name = c.getString(cind);

                        String languageNameAlert = null;
                        cind = c.getColumnIndex("langnamealert");
                        if (cind > -1)
                            languageNameAlert = c.getString(cind);

                        String entries = null;
                        cind = c.getColumnIndex("subdirs");
                        if (cind > -1)
                            entries = c.getString(cind);

                        int cleanTime = 0;
                        cind = c.getColumnIndex("cleantime");
                        if (cind > -1)
                            cleanTime = c.getInt(cind);

                        String suffixInfo = null;
                        cind = c.getColumnIndex("suffixinfo");
                        if (cind > -1)
                            suffixInfo = c.getString(cind);

                        int unincCleanTime = 0;
                        cind = c.getColumnIndex("unincleantime");
                        if (cind > -1)
                            unincCleanTime = c.getInt(cind);

                        CleanConfig config = new CleanConfig();
                        config.pathId = pathId;
                        config.dir = dir;
                        config.resCode = resCode;
                        config.cleanType = cleanType;
                        config.minSize = contentType;
                        config.cleanAdv = cleanAdv;
                        config.dirs = dirs;
                        config.pkgs = pkgs;
                        config.name = name;
                        config.langNameAlert = languageNameAlert;
                        config.entriesText = entries;
                        config.cleanTime = cleanTime;
                        config.suffixInfo = suffixInfo;
                        config.unincCleanTime = unincCleanTime;
                        {
                            // Links the row back to the module name it was requested for. A dir
                            // with no module name throws, and the catch below turns that into the
                            // end of the scan.
                            config.relativePath = map.get(dir);
                            if (TextUtils.isEmpty(config.relativePath))
                                throw new RuntimeException("can't find real dir map for " + config.dir);
                            config.type = 3;
                            config.parsePaths();
                            config.parseEntries();
                            config.parseExcludes();
                            config.parseJsonRules();
                        }

                        // Keyed by dir, so a later row for the same dir replaces the earlier one.
                        configs.put(config.dir, config);

                    } while (c.moveToNext());
                }

            } // if (c !=null) {

        } catch (Throwable e) {

        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th) {
                }
                c = null;
            }

        }

        if (cancelCheck != null && !cancelCheck.shouldContinue())
            return null;

        // pathSet now holds only keys with no provider row. If every key was found, no remote
        // lookup is made.
        pathSet.removeAll(configs.keySet());
        if (pathSet.isEmpty())
            return configs;

        HashMap<String, CleanRule> rules = null;

        ArrayList<String> pathList = new ArrayList<String>();

        // In relative mode remote lookups use module names; otherwise they use the built keys
        // themselves.
        if (relativeMode) {

            for (String pathItem : pathSet) {

                pathList.add(map.get(pathItem));
            }

        } else {
            pathList.addAll(pathSet);
        }

        synchronized (cache) {
            // Keys already in the static cache are dropped from pathSet. If every remaining key is
            // cached, no remote load runs, but pathList still holds every missing item and is
            // resolved below.
            pathSet.removeAll(cache.keySet());
        }

        DirMetaLoader loader = new DirMetaLoader();

        long since = SystemClock.elapsedRealtime();
        if (!pathSet.isEmpty()) {

            ArrayList<String> splitPaths = new ArrayList<String>();
            int total = pathList.size();
            int pos = 0;

            // Items are sent in batches of 200: with 450 items, loads run at positions 200, 400
            // and 450, sending 200, 200 and 50 items. A failing batch is skipped, and later
            // batches still run.
            for (String itemPath : pathList) {

                if (cancelCheck != null && !cancelCheck.shouldContinue())
                    return null;

                pos++;

                splitPaths.add(itemPath);

                // load in batches of 200 paths
                if (pos % 200 == 0 || pos == total) {

                    try {

                        // Device parameters and network status are read again for every batch.
                        DeviceInfo dcr = DeviceInfo.Companion.getHolder().getInstance();
                        Map<String, String> params = dcr.buildParams(context);

                        // Results from all batches are merged into one map, so a later batch
                        // overwrites an earlier one on an equal key.
                        Map<String, CleanRule> rulesResult = loader.load(splitPaths, NetworkStatusProvider.DEFAULT.get().readStatus(context), params);

                        if (rulesResult != null) {
                            if (rules == null)
                                rules = new HashMap<String, CleanRule>();
                            rules.putAll(rulesResult);
                        }

                    } catch (Exception e) {

                    }

                    splitPaths.clear();
                }

            }

            // A failed or empty load leaves rules empty, so the configs already read from the
            // provider are kept and each entry is resolved through getCached below.
            if (rules == null)
                rules = new HashMap<String, CleanRule>();

        } else {
            rules = new HashMap<String, CleanRule>();
        }

        ArrayList<CleanRule> list = new ArrayList<CleanRule>();

        // Each missing item uses the freshly loaded rule first and falls back to the static cache.
        // Items found in neither place are left out of the result.
        Iterator<String> it = pathList.iterator();

        while (it.hasNext()) {

            String item = it.next();
            CleanRule rule = rules.get(item);
            if (rule == null) {
                rule = getCached(item);
            }
            if (rule != null)
                list.add(rule);

        } // while()

        if (cancelCheck != null && !cancelCheck.shouldContinue())
            return null;

        // Only freshly loaded rules are cached. putAll replaces any older cached rule under the
        // same key.
        if (!rules.isEmpty()) {

            synchronized (cache) {
                cache.putAll(rules);
            }
        }

        // Unlike the provider pass, this loop is not inside a try, so a dir with no module name
        // throws out of loadEntries. A rule whose dir matches a provider row overwrites that row's
        // type 3 config with a type 1 config.
        for (CleanRule rule : list) {
            CleanConfig config = new CleanConfig();
            config.pathId = rule.pathId;
            String dir = config.dir = rule.dir;
            config.resCode = rule.resCode;
            config.cleanType = rule.cleanType;
            config.name = rule.repkgs;
            config.minSize = rule.contentType;
            config.cleanAdv = rule.cleanAdv;
            config.dirs = rule.dirs;
            config.pkgs = rule.pkgs;
            config.langNameAlert = rule.langNameAlert;
            config.entryMap = rule.pathEntries;
            config.entriesText = rule.subdirs;
            config.cleanTime = rule.cleanTime;
            config.suffixInfo = rule.suffixInfo;
            config.unincCleanTime = rule.unincCleanTime;
            {
                config.relativePath = map.get(dir);
                if (TextUtils.isEmpty(config.relativePath))
                    throw new RuntimeException("can't find real dir map for " + config.dir);
                config.type = 1;
                config.parsePaths();
                config.parseEntries();
                config.parseExcludes();
                config.parseJsonRules();
            }

            configs.put(config.dir, config);

        }

        if (rules != null) {
            rules.clear();
            rules = null;

        }

        now = System.currentTimeMillis();

        return configs;

    }

    /**
     * Runs the same lookup as loadEntries but keys the result by module name, that is the
     * relativePath each config received, instead of by built key.
     */
    public HashMap<String, CleanConfig> loadByRelativePath(Context context, Set<String> rrs, long curTime) {

        HashMap<String, CleanConfig> whereToLoad = loadEntries(context, rrs);

        HashMap<String, CleanConfig> results = new HashMap<String, CleanConfig>();

        // A null from loadEntries, caused by empty input or a cancel, is passed through as null,
        // and an empty map is returned as that same map.
        if (whereToLoad == null || whereToLoad.isEmpty())
            return whereToLoad;

        Iterator<CleanConfig> it = whereToLoad.values().iterator();

        while (it.hasNext()) {

            // Cancelling here returns the configs re-keyed so far, not null.
            if (cancelCheck != null && !cancelCheck.shouldContinue())
                break;

            CleanConfig config = it.next();
            // Both passes in loadEntries throw before storing a config with an empty relativePath,
            // so configs reaching this point normally have one.
            if (TextUtils.isEmpty(config.relativePath))
                throw new RuntimeException("no relatvie path for " + config);
            results.put(config.relativePath, config);

        }

        return results;
    }

}
