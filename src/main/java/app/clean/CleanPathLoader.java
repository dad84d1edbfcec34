/*
 * Builds the tree of clean configs for one external storage volume from a SQLite rule database.
 * loadCleanConfigs decodes a Base64 list of default dirs, keeps those found under the storage
 * root, and reads matching pathquery rows by dir key. expandConfigs then works level by level: it
 * turns each config's dirs text into child configs (by path id, or by tag folder under the parent)
 * and its entries text into CleanEntry objects, querying pathquery again until a level finds no
 * children. Path entries and exclude sets are indexed by package id along the way and are filled
 * afterwards from the langname and pkgresidual tables. Child paths are rebuilt from hashed
 * segments through buildNameMap and SubdirPath, which map hash keys back to real directory names.
 */
package app.clean;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import app.cache.rules.CleanConfig;
import app.cache.rules.PathEntry;
import app.cache2.ExternalStorageItem;
import app.cache4.SqliteDatabaseWrapper;
import app.util5.FileSystemHelper;
import app.util5.HashUtils;
import app.util5.ListJoiner;
import app.util5.PathUtils;
import app.util5.FilePaths;
import app.util5.RuleDbLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Loads clean configs
 * 
 */
public class CleanPathLoader {
    
    /**
     * Reads the row at the cursor's current position into a CleanConfig. When config is not null
     * it is filled in place, so a child created earlier, with its parent and path already set,
     * keeps those fields. Absent columns fall back to 0 or null instead of failing.
     */
    public static CleanConfig fromCursor(Cursor cursor, CleanConfig config) {

        int columIdx;

        // query columns
        columIdx = cursor.getColumnIndex("pathid");
        // getColumnIndex returns -1 for a column the query lacks, so every read here checks for
        // that before touching the cursor.
        int pathid = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);
        columIdx = cursor.getColumnIndex("dir");
        String dir = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("rescode");
        int rescode = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);
        columIdx = cursor.getColumnIndex("cleantype");
        int cleantype = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);
        columIdx = cursor.getColumnIndex("contenttype");
        int contenttype = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);
        columIdx = cursor.getColumnIndex("cleanadv");
        int cleanadv = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);
        columIdx = cursor.getColumnIndex("dirs");
        String dirs = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("pkgs");
        String pkgs = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("repkgs");
        String repkgs = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("langnamealert");
        String langnamealert = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("subdirs");
        String subdirs = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("cleantime");
        int cleantime = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);
        columIdx = cursor.getColumnIndex("suffixinfo");
        String suffixinfo = (columIdx > -1) ? (cursor.getString(columIdx)) : (null);
        columIdx = cursor.getColumnIndex("unincleantime");
        int unincleantime = (columIdx > -1) ? (cursor.getInt(columIdx)) : (0);

        if (config == null) {
            config = new CleanConfig();
        }

        config.pathId = pathid;
        config.dir = dir;
        config.resCode = rescode;
        config.cleanType = cleantype;
        config.minSize = contenttype;
        config.cleanAdv = cleanadv;

        // tags
        config.dirs = dirs;
        // Tags are kept only for rows with resCode 5, and empty ids are skipped. For any other row
        // tags stays an empty list, which expandConfigs treats as having no tags, so it reads dirs
        // as path ids instead.
        if (!TextUtils.isEmpty(dirs)) {
            String[] splits = PathUtils.splitToArray(dirs);
            config.tags = new ArrayList<String>(splits.length);
            for (String tagid : splits) {
                if (!TextUtils.isEmpty(tagid) && config.resCode == 5) {
                    config.tags.add(tagid);
                }
            }
        }

        // exclude packages
        config.pkgs = pkgs;
        // Only an empty TreeSet is made here. Its presence is what indexPathsByPkg checks, and
        // expandConfigs later fills it with package names from pkgresidual, keyed by the ids in
        // pkgs.
        if (!TextUtils.isEmpty(pkgs)) {
            config.excludes = new TreeSet<String>();
        }

        config.name = repkgs;
        config.langNameAlert = langnamealert;
        // The subdirs text holds the path ids of this config's clean entries, which expandConfigs
        // splits and resolves.
        config.entriesText = subdirs;

        config.cleanTime = cleantime;
        config.suffixInfo = suffixinfo;
        config.unincCleanTime = unincleantime;

        config.parseJsonRules();
        return config;
    }

    /**
     * Fill the names of path entries from the langname table, by id.
     * 
     * @param mContext
     * @param entriesByTag
     */
    public static void fillDirNames(Context mContext, Map<Long, List<PathEntry>> entriesByTag) {
        // Each langname row sets dir on every PathEntry listed under its _id and then removes that
        // key. After the loop, entriesByTag holds only the ids the table lacked. The caller's map
        // is changed in place.
        String sql = "select * from langname where _id in (" + ListJoiner.join(entriesByTag.keySet(), false) + ")";
        String path = RuleDbLocator.cfmConfig.resolve(mContext);
        SqliteDatabaseWrapper reader = new SqliteDatabaseWrapper(mContext, path);
        Cursor cursor = null;
        try {
            cursor = reader.query(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long tagid = 0;
                    int columIdx = cursor.getColumnIndex("_id");
                    if (columIdx > -1) {
                        tagid = cursor.getInt(columIdx);
                    }
                    columIdx = cursor.getColumnIndex("name");
                    String name = null;
                    if (columIdx > -1) {
                        name = cursor.getString(columIdx);
                    }

                    // tagid is a long, so autoboxing gives a Long that can match the map's Long
                    // keys; an int here would box to Integer and never be found.
                    List<PathEntry> entries = entriesByTag.get(tagid);
                    if (entries != null) {
                        for (PathEntry entry : entries) {
                            entry.dir = name;
                        }
                    }

                    // remove resolved key
                    entriesByTag.remove(tagid);

                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
        } finally {
            // Any exception while reading ends the loop with no report, keeping the names set so
            // far. The cursor is still closed here, and the reader right after.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                }
            }
        }
        reader.close();

        if (!entriesByTag.isEmpty()) {
        }
    }

    /**
     * Index paths and exclude packages by the related package identity (id)
     * 
     * @param configs
     * @param entriesByPkg
     * @param excludesByPkg
     */
    public static void indexPathsByPkg(Collection<CleanConfig> configs, Map<Long, List<PathEntry>> entriesByPkg,
                Map<Long, List<TreeSet>> excludesByPkg) {
        // Entries and sets are appended, never replaced, so indexing a config twice lists it
        // twice. This is harmless downstream, because fillDirNames only sets a field and a TreeSet
        // ignores repeated names.
        if (configs == null || configs.isEmpty()) {
            return;
        }

        for (CleanConfig config : configs) {
            // index cleanable paths by pkg
            if (config.entryMap != null && !config.entryMap.isEmpty()) {
                for (PathEntry entry : config.entryMap.values()) {
                    // entry.id is the package id. Each key gets its own list the first time it is
                    // seen.
                    List<PathEntry> entries = entriesByPkg.get(entry.id);
                    if (entries == null) {
                        entries = new ArrayList<PathEntry>();
                        entriesByPkg.put(entry.id, entries);
                    }
                    entries.add(entry);
                }
            }

            // index excluded paths by pkg
            if (config.excludes != null && !TextUtils.isEmpty(config.pkgs)) {
                String[] ids = PathUtils.splitToArray(config.pkgs);
                // A null split is treated as corrupt rule data and aborts the whole load. A
                // non-numeric id likewise throws NumberFormatException from parseLong.
                if (ids == null) {
                    throw new RuntimeException(config.pkgs + " can't be transformed");
                }
                for (int i = 0; i < ids.length; i++) {
                    long pkgid = Long.parseLong(ids[i]);
                    List<TreeSet> excludeSets = excludesByPkg.get(pkgid);
                    if (excludeSets == null) {
                        excludeSets = new ArrayList<TreeSet>();
                        excludesByPkg.put(pkgid, excludeSets);
                    }
                    // The same TreeSet instance is registered under every listed package id.
                    // Filling it for any one id therefore adds the name to the config's single
                    // exclude set.
                    excludeSets.add(config.excludes);
                }
            }
        }

    }

    /**
     * Resolve the relative and absolute path of each sub-dir entry. Drops
     * entries whose path can't be resolved or doesn't exist in the file system.
     * 
     * @param storageItem
     * @param config
     * @param subPathMaps
     */
    public final void resolveSubdirs(ExternalStorageItem storageItem, CleanConfig config, HashMap subPathMaps) {

        // resolve each subdir relative path
        if (config.entries != null && !config.entries.isEmpty()) {

            // Entries that already have a dir were resolved by an earlier call and are skipped.
            // This lets expandConfigs call this once per child without redoing work.
            for (Iterator<CleanConfig.CleanEntry> iterator = config.entries.iterator(); iterator.hasNext();) {
                CleanConfig.CleanEntry entry = iterator.next();

                if (!TextUtils.isEmpty(entry.dir)) {
                    continue;
                }

                // An unresolved entry must carry a pattern, which expandConfigs copies from its
                // pathquery row. If an entry's id had no row, its pattern stays null and this
                // throws.
                if (TextUtils.isEmpty(entry.pattern)) {
                    throw new RuntimeException("subdirs for " + config.dir + " is illegal");
                }

                // try to resolve subdirs path
                SubdirPath subPath = SubdirPath.parse(entry.pattern);
                // toPath returns null when either of the first two hashed segments is missing from
                // subPathMaps, and the entry is then dropped just below.
                String subdir = subPath.toPath(subPathMaps);

                entry.dir = subdir;
                entry.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storageItem.path + subdir);
                if (TextUtils.isEmpty(subdir)) {
                    iterator.remove();
                    continue;
                }
                entry.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storageItem.path + subdir);

                // An entry is also dropped if its directory is absent under the storage root, so
                // the list keeps only dirs that exist at load time.
                if (!new File(entry.path).exists()) {
                    iterator.remove();
                    continue;
                }
            }
        }
    }

    /**
     * Reuses and clears the given map when one is passed; a new one is made only for null, so
     * callers must use the returned map. Keys are hashDirectory values of each name and values are
     * the plain names. relPath must not be null, since it is split.
     */
    public final HashMap buildNameMap(String relPath, String absPath, HashMap nameMap) {
        // collect subdir names
        if (nameMap == null) {
            nameMap = new HashMap<String, String>();
        } else {
            nameMap.clear();
        }

        // For relPath "data/cache", names is ["data", "cache"]. A one-segment path such as "data"
        // gives a single name, so the disk listing below is added as well.
        String[] names = relPath.split("/");
        if (names != null && names.length > 0) {
            for (int i = 0; i < names.length; i++) {
                nameMap.put(HashUtils.hasher.hashDirectory(names[i]), names[i]);
            }
        }

        // collect sub-dir names from filesystem
        if (names.length < 2) {
            File parent = new File(absPath);
            names = FileSystemHelper.CacheCleaner.INSTANCE.listNames(parent);
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    nameMap.put(HashUtils.hasher.hashDirectory(names[i]), names[i]);
                }
            }
        }
        return nameMap;
    }

    /**
     * Resolves the clean entries of every config, rebuilding the shared name map from that
     * config's own relative and absolute path first. Each config needs a non-null relativePath,
     * since buildNameMap splits it. The context is not used.
     */
    public void prepareConfigs(Context mContext, ExternalStorageItem storageItem, Collection<CleanConfig> configs) {
        Iterator<CleanConfig> iterator = configs.iterator();
        HashMap subNameMaps = new HashMap();
        while (iterator.hasNext()) {
            CleanConfig config = iterator.next();
            buildNameMap(config.relativePath, config.path, subNameMaps);
            resolveSubdirs(storageItem, config, subNameMaps);
        }
    }

    /**
     * Returns null when no listed dir exists or no config is found. Otherwise it returns the
     * top-level configs with children, entries and excludes attached.
     */
    public List<CleanConfig> loadCleanConfigs(Context mContext, ExternalStorageItem storageItem) {

        // The result is cast to ArrayList, so defaultExcludes must return that type.
        List<String> paths = (ArrayList<String>) CleanConfig.defaultExcludes();

        // keep the dirs that exist
        int total = paths.size();
        List<String> dirs = null;
        if (total > 0) {
            dirs = new ArrayList<String>();
            for (int i = 0; i < total; i++) {
                String encoddir = (String) paths.get(i);
                // Each stored dir is Base64 text, decoded with flags 0 (Base64.DEFAULT) and turned
                // back into a string with the platform charset.
                String decodedir = new String(Base64.decode(encoddir.getBytes(), 0));

                String absPath = FilePaths.INSTANCE.getInstance().normalizeDirPath(storageItem.path + decodedir);
                File dir = new File(absPath);
                boolean exists = dir.exists();

                // Only dirs present under storageItem.path are kept. They are kept in decoded form
                // because they later become relativePath values.
                if (exists) {
                    dirs.add(decodedir);
                }
            }
        }

        // query by dir
        if (dirs != null && dirs.size() > 0) {

            String[] dirNames = dirs.toArray(new String[dirs.size()]);
            List<CleanConfig> configs = null;
            if (dirNames != null) {
                HashMap<String, String> dirPathMaps = new HashMap<String, String>();
                // save original dir name
                for (int i = 0; i < dirNames.length; i++) {
                    String dir = dirNames[i];
                    // The map goes from the lookup key stored in pathquery's dir column back to
                    // the decoded relative dir, so each returned row can recover its on-disk
                    // location.
                    dirPathMaps.put(FilePaths.INSTANCE.getInstance().buildKey(dir), dirNames[i]);
                }
                configs = queryPathsByDir(mContext, storageItem, dirPathMaps);
            }

            // expand configs
            return expandConfigs(mContext, storageItem, configs);
        }
        return null;
    }

    /**
     * Each row becomes a new top-level config whose relativePath is looked up by its dir key in
     * dirs, so a row matches only through a key built by buildKey. If an exception occurs, the
     * configs read so far are returned.
     */
    public List queryPathsByDir(Context mContext, ExternalStorageItem storageItem, Map dirs) {

        String sql = "select * from pathquery where dir in (" + ListJoiner.join(dirs.keySet(), true) + ")";
        String path = RuleDbLocator.cfmConfig.resolve(mContext);
        SqliteDatabaseWrapper reader = new SqliteDatabaseWrapper(mContext, path);
        Cursor cursor = null;
        List<CleanConfig> configs = new ArrayList<CleanConfig>();
        try {
            cursor = reader.query(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CleanConfig config = fromCursor(cursor, null);
                    config.relativePath = (String) dirs.get(config.dir);
                    config.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storageItem.path + config.relativePath);
                    configs.add(config);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                }
            }
        }
        reader.close();
        return configs;
    }

    /**
     * Expand all configs, sub configs
     * 
     * @param mContext
     * @param storageItem
     * @param configs
     * @return
     */
    public List<CleanConfig> expandConfigs(Context mContext, ExternalStorageItem storageItem, List<CleanConfig> configs) {
        // Returns the same list it was given, with the tree and indexes filled in. Null or empty
        // input returns null.
        if (configs == null || configs.isEmpty()) {
            return null;
        }

        String path = null;
        String sql = null;
        SqliteDatabaseWrapper reader = null;
        Cursor cursor = null;

        // all loaded configs, including sub configs
        Set<CleanConfig> allConfigs = new HashSet<CleanConfig>();

        // paths by package id
        Map<Long, List<PathEntry>> entriesByPkg = new HashMap<Long, List<PathEntry>>();
        Map<Long, List<TreeSet>> excludesByPkg = new HashMap<Long, List<TreeSet>>();
        // index configs by packages
        indexPathsByPkg(configs, entriesByPkg, excludesByPkg);

        // loads is the current level: first the top-level configs, then the children found in the
        // previous pass. The loop stops once a level yields no children.
        List<CleanConfig> loads = configs;
        while (!loads.isEmpty()) {

            // sub configs by path id, that are pathids of pathquery
            Map<Integer, CleanConfig> flattenConfigs = new HashMap<Integer, CleanConfig>();
            // sub configs by path key, that are dirs of pathquery
            Map<String, CleanConfig> structuredConfigs = new HashMap<String, CleanConfig>();
            // clean entries, mapped by path id
            Map<Integer, CleanConfig.CleanEntry> entries = new HashMap<Integer, CleanConfig.CleanEntry>();

            // collect all configs including sub configs
            allConfigs.addAll(loads);

            for (CleanConfig config : loads) {

                // parse clean entries
                if (!TextUtils.isEmpty(config.entriesText) && config.entries == null) {

                    String[] ids = PathUtils.splitToArray(config.entriesText);
                    if (ids != null && ids.length > 0) {
                        if (config.entries == null) {
                            config.entries = new ArrayList<CleanConfig.CleanEntry>();
                        }

                        for (int i = 0; i < ids.length; i++) {
                            CleanConfig.CleanEntry entry = new CleanConfig.CleanEntry();
                            // A repeated id, within one config or across configs, overwrites this
                            // map slot, so only the last CleanEntry for that id gets its pattern.
                            entries.put(Integer.parseInt(ids[i]), entry);
                            config.entries.add(entry);
                        }
                    }
                }

                // sub configs by path id
                if (!TextUtils.isEmpty(config.dirs) && (config.tags == null || config.tags.isEmpty())) {
                    // A non-null children list means this config was expanded before, so it is
                    // skipped and its sub configs are not created again.
                    if (config.children == null) {
                        config.children = new ArrayList<CleanConfig>();
                    } else {
                        // sub configs are parsed before, ignore
                        continue;
                    }

                    String[] ids = PathUtils.splitToArray(config.dirs);
                    if (ids != null && ids.length > 0) {
                        for (int i = 0; i < ids.length; i++) {
                            CleanConfig subconfig = new CleanConfig();
                            subconfig.pathId = Integer.parseInt(ids[i]);
                            subconfig.parent = config;
                            // The map is keyed by path id, so a later sub config with the same id
                            // replaces an earlier one.
                            flattenConfigs.put(subconfig.pathId, subconfig);
                        }
                    }
                }

                // sub configs by tag
                else if (!TextUtils.isEmpty(config.dirs) && config.tags != null && !config.tags.isEmpty()) {
                    if (config.children == null) {
                        config.children = new ArrayList<CleanConfig>();
                    } else {
                        continue;
                    }

                    // collect tag ids
                    for (String tagid : config.tags) {

                        // The tags "." and ".." are skipped so a child path never points at the
                        // parent itself or above it.
                        if (".".equals(tagid) || "..".equals(tagid)) {
                            continue;
                        }
                        // prepare new sub config
                        CleanConfig subconfig = new CleanConfig();
                        subconfig.parent = config;
                        // For parent "data" and tag "x" this gives "data/x". The key built from it
                        // must equal the dir value of the pathquery row that describes this child.
                        subconfig.relativePath = config.relativePath + "/" + tagid;
                        subconfig.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storageItem.path + subconfig.relativePath);

                        String subkey = FilePaths.INSTANCE.getInstance().buildKey(subconfig.relativePath);
                        subconfig.dir = subkey;

                        structuredConfigs.put(subkey, subconfig);
                    }
                }

            }

            // query paths by path id
            Set<Integer> pkgs = new HashSet<Integer>();
            pkgs.addAll(flattenConfigs.keySet());
            pkgs.addAll(entries.keySet());
            sql = "select * from pathquery where pathid in (" + ListJoiner.join(pkgs, false) + ")";
            path = RuleDbLocator.cfmConfig.resolve(mContext);
            reader = new SqliteDatabaseWrapper(mContext, path);
            List<CleanConfig> subconfigs = new ArrayList<CleanConfig>();
            try {
                cursor = reader.query(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int colid = cursor.getColumnIndex("pathid");
                        int sourceid = (colid > -1) ? (cursor.getInt(colid)) : (0);

                        // A row for a known sub config is filled in place, keeping the parent set
                        // above. Otherwise fromCursor returns a new detached config, used only to
                        // pass pattern and depth to an entry.
                        CleanConfig config = flattenConfigs.get(sourceid);
                        CleanConfig entry = fromCursor(cursor, config);

                        // bind config to its entry
                        CleanConfig.CleanEntry subentry = entries.get(entry.pathId);
                        if (subentry != null) {
                            // The entry takes the row's dir text as its pattern and the row's
                            // cleantype as its maxDepth. A row that serves only an entry is then
                            // dropped.
                            subentry.pattern = entry.dir;
                            subentry.maxDepth = entry.cleanType;
                        }

                        // Only rows matching a pending sub config become children for the next
                        // level. The parent leaves allConfigs because it now has a child.
                        if (flattenConfigs.get(entry.pathId) != null) {
                            subconfigs.add(entry);
                            allConfigs.remove(entry);
                            allConfigs.remove(entry.parent);
                        }

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                    }
                }
            }
            reader.close();

            // query paths by dir
            reader = new SqliteDatabaseWrapper(mContext, path);
            sql = "select * from pathquery where dir in (" + ListJoiner.join(structuredConfigs.keySet(), true) + ")";
            try {
                cursor = reader.query(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {

                        String subdir = null;
                        int colid = cursor.getColumnIndex("dir");
                        if (colid > -1) {
                            subdir = cursor.getString(colid);
                        }

                        CleanConfig subconfig = structuredConfigs.get(subdir);
                        CleanConfig entry = fromCursor(cursor, subconfig);

                        // entry.dir is the dir value just read, so this keeps only rows that
                        // belong to a tag sub config.
                        if (structuredConfigs.get(entry.dir) != null) {
                            subconfigs.add(entry);
                            allConfigs.remove(entry);
                            allConfigs.remove(entry.parent);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                    }
                }
            }
            reader.close();

            if (subconfigs.isEmpty()) {
                break;
            }

            CleanConfig parent = null;
            Iterator<CleanConfig> iterator = subconfigs.iterator();

            // cache name path, for building abs dir path
            HashMap namePaths = new HashMap<String, String>();
            while (iterator.hasNext()) {
                CleanConfig config = iterator.next();
                CleanConfig configParent = config.parent;
                if (configParent == null) {
                    // Every child gets a parent when it is created above, so a missing parent
                    // aborts the load.
                    throw new RuntimeException("[parent] = null , " + config);
                }

                // rebuild the names only when the parent changes
                if (parent != configParent) {
                    namePaths = buildNameMap(configParent.relativePath, configParent.path, namePaths);
                    parent = configParent;
                }

                // built relative path for child config
                if (TextUtils.isEmpty(config.relativePath)) {
                    // try to resolve subdirs path
                    SubdirPath subPath = SubdirPath.parse(config.dir);
                    String subdir = subPath.toPath(namePaths);
                    if (!TextUtils.isEmpty(subdir)) {
                        config.relativePath = subdir;
                        config.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storageItem.path + config.relativePath);
                    }
                }

                // resolve the parent's subdir entries
                resolveSubdirs(storageItem, parent, namePaths);

                // A child is attached only when its path resolved and exists on disk. Otherwise it
                // is removed from subconfigs, so it is never expanded as part of the next level.
                if (!TextUtils.isEmpty(config.relativePath)) {
                    File configFile = new File(config.path);
                    if (configFile.exists()) {
                        parent.children.add(config);
                    } else {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }

            // index the configs of this level
            indexPathsByPkg(loads, entriesByPkg, excludesByPkg);

            loads = subconfigs;
        }

        // expand child configs
        prepareConfigs(mContext, storageItem, allConfigs);

        // index cleanable paths by pkg
        indexPathsByPkg(allConfigs, entriesByPkg, excludesByPkg);

        // expand and index the configs of the last level
        prepareConfigs(mContext, storageItem, loads);
        indexPathsByPkg(loads, entriesByPkg, excludesByPkg);

        // resolve entry names, after configs are indexed
        fillDirNames(mContext, entriesByPkg);

        // resolve exclude ids
        sql = "select * from pkgresidual where pkgid in (" + ListJoiner.join(excludesByPkg.keySet(), false) + ")";
        path = RuleDbLocator.cfmConfig.resolve(mContext);
        reader = new SqliteDatabaseWrapper(mContext, path);
        cursor = null;
        try {
            cursor = reader.query(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long pkgid = 0;
                    int columIdx = cursor.getColumnIndex("pkgid");
                    if (columIdx > -1) {
                        // getInt is widened to long so the lookup boxes to Long and matches the
                        // map's keys.
                        pkgid = cursor.getInt(columIdx);
                    }
                    columIdx = cursor.getColumnIndex("pkg");
                    String pkg = null;
                    if (columIdx > -1) {
                        pkg = cursor.getString(columIdx);
                    }

                    List<TreeSet> excludeSets = excludesByPkg.get(pkgid);
                    if (excludeSets != null) {
                        for (TreeSet set : excludeSets) {
                            set.add(pkg);
                        }
                    }

                    // remove resolved key
                    excludesByPkg.remove(pkgid);

                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                }
            }
        }
        reader.close();

        if (!excludesByPkg.isEmpty()) {
        }

        for (CleanConfig config : configs) {
        }

        return configs;
    }

    /**
     * Holds a split path pattern and rebuilds it into a relative path by mapping hashed names back
     * to real ones.
     */
    public static class SubdirPath {
        public String[] segments = null;

        public static SubdirPath parse(String encodepath) {
            // Only splits the text; no name lookup happens until toPath.
            String[] uploadSegments = FilePaths.INSTANCE.getInstance().splitPlusSegments(encodepath);
            SubdirPath sp = new SubdirPath();
            sp.segments = uploadSegments;
            return sp;
        }

        /**
         * Returns null for null segments, or when either of the first two segments is missing from
         * subDirMaps. Later segments are copied literally, and an empty segment ends the path
         * early. For example, segments [h1, h2, "tmp", "", "x"] with {h1: "data", h2: "cache"}
         * give "data/cache/tmp".
         */
        public String toPath(Map<String, String> subDirMaps) {
            if (segments == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < segments.length; i++) {

                    if (TextUtils.isEmpty(segments[i])) {
                        break;
                    }
                    // The slash goes before every segment after the first, so the result has no
                    // leading or trailing slash.
                    if (i != 0)
                        sb.append("/");

                    // the first two segments are looked up by name key
                    if (i == 0 || i == 1) {
                        String resolved = (String) subDirMaps.get(segments[i]);
                        if (resolved == null) {
                            return null;
                        }
                        sb.append(resolved);
                    }
                    // later segments are used as they are
                    else {
                        sb.append(segments[i]);
                    }
                }
                return sb.toString();
            }
        }
    }
}
