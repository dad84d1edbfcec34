/*
 * Loads cleaning rules from a rule database and matches them to directories on one storage volume.
 * Top-level pathquery rows become CleanConfig objects, and their '+'-separated dir keys are built
 * into a tree of PathNode. walk then descends the real file system, hashing each directory name to
 * find matching nodes and record absolute paths. loadConfigs next fetches child rows depth by
 * depth, by path id and by tag-derived dir key, resolves them through the hash-to-name maps from
 * collectNames, keeps only existing directories and links them under their parents. Finally it
 * fills PathEntry names and package exclusion sets through the id indexes built by
 * indexPathsByPkg.
 */
package app.clean;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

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

import app.cache2.ExternalStorageItem;
import app.cache4.SqliteDatabaseWrapper;
import app.cache.rules.CleanConfig;
import app.cache.rules.CleanConfig.CleanEntry;
import app.cache.rules.PathEntry;
import app.util5.FilePaths;
import app.util5.RuleDbLocator;
import app.util5.FileSystemHelper;
import app.util5.HashUtils;
import app.util5.PathUtils;
import app.util5.ListJoiner;

public class PathScanner {
    /**
     * One tree node per dir segment; children is keyed by the next segment, and config is set on
     * the node where a config's dir ends, but only if that config created the node.
     */
    public static class PathNode
    {
        public String name;
        public HashMap<String, PathNode> children;
        public CleanConfig config = null;
    }

    /**
     * Copies one pathquery row into config, creating one when it is null, so callers can fill
     * objects they built earlier and keep the parent, path and relativePath already set on them. A
     * column missing from the row leaves 0 or null, and parseJsonRules runs last on the filled
     * fields.
     */
    public static CleanConfig fromCursor(Cursor c, CleanConfig config) {
        int index    = c.getColumnIndex("pathid");
        int pathId   = index > -1 ? c.getInt(index) : 0;
        index        = c.getColumnIndex("dir");
        String dir   = index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("rescode");
        int resCode  = index > -1 ? c.getInt(index):0;
        index        = c.getColumnIndex("cleantype");
        int cleanType = index > -1 ? c.getInt(index):0;
        index        = c.getColumnIndex("contenttype");
        int contentType = index > -1 ? c.getInt(index):0;
        index        = c.getColumnIndex("cleanadv");
        int cleanAdv = index > -1 ? c.getInt(index):0;
        index        = c.getColumnIndex("dirs");
        String dirs  = index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("pkgs");
        String pkgs  = index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("repkgs");
        String repkgs= index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("langnamealert");
        String langNameAlert = index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("subdirs");
        String subdirs = index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("cleantime");
        int cleanTime = index > -1 ? c.getInt(index):0;
        index        = c.getColumnIndex("suffixinfo");
        String suffixInfo = index > -1 ? c.getString(index):null;
        index        = c.getColumnIndex("unincleantime");
        int uninClean = index > -1 ? c.getInt(index):0;
        if (config == null) {
            config = new CleanConfig();
        }
        config.pathId     = pathId;
        config.dir        = dir;
        config.resCode    = resCode;
        config.cleanType  = cleanType;
        config.minSize    = contentType;
        config.cleanAdv   = cleanAdv;
        config.dirs       = dirs;
        // Tags come from dirs only when rescode is 5; otherwise a non-empty dirs still yields an
        // empty, non-null tags list, which loadConfigs treats as having no tags and reads dirs as
        // child path ids instead.
        if (!TextUtils.isEmpty(dirs)) {
            String[] names = PathUtils.splitToArray(dirs);
            config.tags = new ArrayList<String>(names.length);
            for (String name : names) {
                // tags只在rescode为5时收集
                if (TextUtils.isEmpty(name)
                    || config.resCode != 5) {
                    continue;
                }
                config.tags.add(name);
            }
        }
        config.pkgs         = pkgs;
        // excludes starts as an empty set; pkgresidual rows fill it later, and indexPathsByPkg
        // only indexes configs that have it.
        if (!TextUtils.isEmpty(pkgs)) {
        	config.excludes = new TreeSet<String>();
        }
        config.name         = repkgs;
        config.langNameAlert= langNameAlert;
        config.entriesText  = subdirs;
        config.cleanTime    = cleanTime;
        config.suffixInfo   = suffixInfo;
        config.unincCleanTime    = uninClean;
        config.parseJsonRules();
        return config;
    }
    
    /**
     * Matches real directories against the node tree. relPaths, when given, replaces listing for
     * the first level only, and deeper levels always list the directory. Each name is hashed with
     * hashDirectory before lookup, so node keys must be those hashes.
     */
    public static void walk(String path, HashMap<String, PathNode> nodes, String[] relPaths) {
        File rootFile = new File(path);
        if (!rootFile.exists()) {
            return;
        }
        String[] pathes = relPaths;
        if (pathes == null) {
            pathes = FileSystemHelper.CacheCleaner.INSTANCE.listNames(rootFile);
            if (pathes == null) {
                return;
            }
        }
        for (int i = 0; i < pathes.length; i++) {
            File file = new File(rootFile, pathes[i]);
            // Plain files never match a directory rule.
            if (file.isFile()) {
                continue;
            }
            String hash = HashUtils.hasher.hashDirectory(pathes[i]);
            PathNode node = nodes.get(hash);
            if (node == null) {
                continue;
            }
            File rel = new File(rootFile, pathes[i]);
            // A node with a config records the normalized absolute path and stops there: its
            // children are not visited even if it has some.
            if (node.config != null) {
                node.config.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(rel.getAbsolutePath());
            } else if (node.children == null || node.children.isEmpty()) {
                continue;
            } else {
                // depth first
                String p = rel.getAbsolutePath();
                p = FilePaths.INSTANCE.getInstance().normalizeDirPath(p);
                walk(p, node.children, null);
            }
        }
    }
    
    /**
     * Builds two reverse indexes: PathEntry objects grouped by their id, and excludes sets grouped
     * by each package id in pkgs. loadConfigs later fills those same objects from langname and
     * pkgresidual rows through these maps. Indexing the same config again appends its objects
     * again, which changes nothing later, since names are reassigned and TreeSet ignores repeats.
     */
    public static void indexPathsByPkg(Collection<CleanConfig> configs, Map<Long, List<PathEntry>> pathsMap, Map<Long, List<TreeSet>> pkgsMap) {
        if (configs == null || configs.isEmpty()) {
            return;
        }
        for (CleanConfig config : configs) {
            if (config.entryMap != null && !config.entryMap.isEmpty()) {
                Collection<PathEntry> values = config.entryMap.values();
                for (PathEntry entry : values) {
                    List<PathEntry> entries = pathsMap.get(entry.id);
                    if (entries == null) {
                        entries = new ArrayList<PathEntry>();
                        pathsMap.put(entry.id, entries);
                    }
                    entries.add(entry);
                }
            }
            // A config without excludes had an empty pkgs in fromCursor, so it has no package ids
            // to index.
            if (config.excludes == null || TextUtils.isEmpty(config.pkgs)) {
                continue;
            }
            String[] pkgs = PathUtils.splitToArray(config.pkgs);
            if (pkgs != null) {
                for (int i = 0; i < pkgs.length; i++) {
                    // Each pkgs element must be a decimal number; otherwise parseLong throws
                    // NumberFormatException, which nothing here catches.
                    long pkgId = Long.parseLong(pkgs[i]);
                    List<TreeSet> resiList = pkgsMap.get(pkgId);
                    if (resiList == null) {
                        resiList = new ArrayList<TreeSet>();
                        pkgsMap.put(pkgId, resiList);
                    }
                    resiList.add(config.excludes);
                }
            } else {
                throw new RuntimeException(config.pkgs + " can't be transformed");
            }
        }
    }
    
    /**
     * Fills map, cleared or newly created, with hash-to-name pairs: one per segment of relPath,
     * plus one per name listed in filePath when relPath has a single segment. The same map is
     * returned and reused across calls, so an earlier result is overwritten. relPath must not be
     * null.
     */
    public final HashMap collectNames(String relPath, String filePath, HashMap map) {
        String[] nativePathes = null;
        String hash = null;
        if (map == null) {
            map = new HashMap();
        } else {
            map.clear();
        }
        // Empty segments from a leading or doubled slash are hashed and stored too; split drops
        // only trailing empty ones.
        nativePathes = relPath.split("/");
        if (nativePathes != null && nativePathes.length > 0) {
            for (int j = 0; j < nativePathes.length; j++) {
                hash = HashUtils.hasher.hashDirectory(nativePathes[j]);
                map.put(hash, nativePathes[j]);
            }
        }
        // Each segment maps its hash to its real name. A relPath with a leading slash, such as
        // "/a", splits into "" and "a"; the empty segment is not counted, so the directory is
        // listed only for single-segment paths like "a" or "/a".
        if (nativePathes.length >= 2 && !(nativePathes.length == 2 && relPath.startsWith("/"))) {
            return map;
        }
        // Listing the directory adds real child names, so patterns one level below a top-level
        // path can be resolved.
        File filePathParent = new File(filePath);
        nativePathes = FileSystemHelper.CacheCleaner.INSTANCE.listNames(filePathParent);
        if (nativePathes != null && nativePathes.length > 0) {
            for (int j = 0; j < nativePathes.length; j++) {
                hash = HashUtils.hasher.hashDirectory(nativePathes[j]);
                map.put(hash, nativePathes[j]);
            }
        }
        return map;
    }
    
    /**
     * Returns the top-level configs whose directory exists under item.rootPath, with children and
     * entries resolved, or null when item is null or no rows load. instantPathes, if not null,
     * replaces listing the storage root on the first walk level.
     */
    public List<CleanConfig> loadConfigs(Context context, ExternalStorageItem item, String[] instantPathes) {
        SqliteDatabaseWrapper db = new SqliteDatabaseWrapper(context, RuleDbLocator.cfmConfig.resolve(context));
        String sql = "select * from pathquery where contenttype=101 and cleantype=1";
        List<CleanConfig> configs = new ArrayList<CleanConfig>();
        CleanConfig config = null;
        HashMap<String, PathNode> nodesMap = new HashMap<String, PathNode>();
        Cursor c = null;
        try {
            // A failed query is swallowed, so configs keeps whatever rows were read before the
            // failure.
            c = db.query(sql, null);
            if (c != null && c.moveToFirst()) {
                do {
                    config = fromCursor(c, null);
                    configs.add(config);
                }
                while (c.moveToNext());
            }
        } catch (Exception e) {
            
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable e2) {
                }
            }
        }
        db.close();
        // 先查询所有path配置，按层级加载
        int maximumDeep = 0;
        for (CleanConfig curr : configs) {
            String dir = curr.dir;
            if (TextUtils.isEmpty(dir)) {
                continue;
            }
            // For example dir "k1+k2" creates or reuses node k1 at the root and node k2 beneath
            // it, and the config is attached to k2.
            String[] nativePathes = dir.split("\\+");
            if (nativePathes == null || nativePathes.length == 0) {
                continue;
            }
            if (nativePathes.length > maximumDeep) {
                maximumDeep = nativePathes.length;
            }
            HashMap<String, PathNode> currChildren = nodesMap;
            PathNode currNode = null;
            for (int i = 0; i < nativePathes.length; i++) {
                currNode = currChildren.get(nativePathes[i]);
                boolean isLast = i == nativePathes.length - 1;
                if (currNode == null) {
                    // Because the config is attached only to a new node, a second config with the
                    // same dir, or one ending where an earlier, longer dir passed, gets no node
                    // and so never gets a path.
                    currNode = new PathNode();
                    currNode.name = nativePathes[i];
                    if (isLast) {
                        currNode.config = curr;
                    }
                    currChildren.put(currNode.name, currNode);
                }
                if (currNode.children == null) {
                    currNode.children = new HashMap<String, PathNode>();
                }
                currChildren = currNode.children;
            }
        }
        // 忽略掉没找到相应目录的配置
        List<CleanConfig> subpathConfigs = null;
        if (item == null || configs.isEmpty()) {
            return subpathConfigs;
        }
        String storagePath = item.rootPath;
        // 递归遍历存储目录
        walk(storagePath, nodesMap, instantPathes);
        subpathConfigs = new ArrayList<CleanConfig>();
        for (CleanConfig curr : configs) {
            String filePath = curr.path;
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            // walk built path from storagePath, so cutting off its length leaves the part below
            // the root; e.g. storagePath "/sdcard" and path "/sdcard/x/" give "/x/".
            curr.relativePath = filePath.substring(storagePath.length());
            subpathConfigs.add(curr);
        }
        configs = subpathConfigs;
        if (configs == null || configs.isEmpty()) {
            return configs;
        }
        // allConfigs gathers each level's configs when a pass starts; a parent is removed once a
        // child row is matched for it, so at the end it holds the configs with no matched child
        // rows.
        Set<CleanConfig> allConfigs = new HashSet<CleanConfig>();
        Map<Long, List<PathEntry>> pathsMap = new HashMap<Long, List<PathEntry>>();
        Map<Long, List<TreeSet>> pkgsMap = new HashMap<Long, List<TreeSet>>();
        indexPathsByPkg(configs, pathsMap, pkgsMap);
        HashMap currNameMap = null;
        List<CleanConfig> currConfigs = configs;
        List<CleanConfig> subConfigs = null;
        // Each pass handles one depth: it loads rows for the children of currConfigs, keeps those
        // whose directories exist and makes them the next currConfigs.
        while (!currConfigs.isEmpty()) {
            Map<Integer, CleanEntry> subPathEntries = new HashMap<Integer, CleanEntry>();
            Map<Integer, CleanConfig> subConfigMap = new HashMap<Integer, CleanConfig>();
            Map<String, CleanConfig> subFlagsMap = new HashMap<String, CleanConfig>();
            allConfigs.addAll(currConfigs);
            // 加载子目录配置
            String[] levels = null;
            for (CleanConfig config1 : currConfigs) {
                // Entries are created once per config as empty CleanEntry placeholders keyed by
                // pathid, and the query below fills pattern and maxDepth. If two configs list the
                // same id, the map keeps only the later placeholder.
                if (!TextUtils.isEmpty(config1.entriesText) && config1.entries == null) {
                    levels = PathUtils.splitToArray(config1.entriesText);
                    if (levels != null && levels.length > 0) {
                        if (config1.entries == null) {
                            config1.entries = new ArrayList<CleanEntry>();
                        }
                        for (int i = 0; i < levels.length; i++) {
                            CleanEntry patter = new CleanEntry();
                            subPathEntries.put(Integer.parseInt(levels[i]), patter);
                            config1.entries.add(patter);
                        }
                    }
                }
                // 没有tags的配置：按dirs中的pathid加载子目录配置
                if (!TextUtils.isEmpty(config1.dirs) && (config1.tags == null || config1.tags.isEmpty()) && config1.children == null) {
                    // 构建查询SQL的in条件
                    config1.children = new ArrayList<CleanConfig>();
                    levels = PathUtils.splitToArray(config1.dirs);
                    if (levels == null || levels.length <= 0) {
                        continue;
                    }
                    for (int i = 0; i < levels.length; i++) {
                        // Each placeholder holds only its id and parent until the query below
                        // fills it from its row.
                        CleanConfig subPath = new CleanConfig();
                        subPath.pathId = Integer.parseInt(levels[i]);
                        subPath.parent = config1;
                        subConfigMap.put(subPath.pathId, subPath);
                    }
                    continue;
                }
                if (!TextUtils.isEmpty(config1.dirs) && config1.tags != null && !config1.tags.isEmpty() && config1.children == null) {
                    // 加载tags对应的环境目录
                    config1.children = new ArrayList<CleanConfig>();
                    for (String tag : config1.tags) {
                        // "." and ".." would point at the parent itself or above it, not at a
                        // child directory.
                        if ((".".equals(tag)) || ("..".equals(tag))) {
                            continue;
                        }
                        CleanConfig attr = new CleanConfig();
                        attr.parent = config1;
                        // For example relativePath "/a" and tag "t" give "/a/t", and buildKey of
                        // that is the dir key used to find its row.
                        attr.relativePath = config1.relativePath + "/" + tag;
                        attr.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storagePath + attr.relativePath);
                        attr.dir = FilePaths.INSTANCE.getInstance().buildKey(attr.relativePath);
                        subFlagsMap.put(attr.dir, attr);
                    }
                }
            }
            // One query covers both child configs and entry placeholders, and a single row may
            // feed either or both.
            Set<Integer> subIds = new HashSet<Integer>();
            subIds.addAll(subConfigMap.keySet());
            subIds.addAll(subPathEntries.keySet());
            Cursor subCursor = null;
            // 循环一层层下层加载子目录信息
            String clause = ListJoiner.join(subIds, false);
            // Ids are joined into the SQL text, and each pass opens and closes its own database
            // wrapper.
            String sql1 = "select * from pathquery where pathid in (" + clause + ")";
            String dbName = RuleDbLocator.cfmConfig.resolve(context);
            db = new SqliteDatabaseWrapper(context, dbName);
            subConfigs = new ArrayList<CleanConfig>();
            try {
                subCursor = db.query(sql1, null);
                if (subCursor != null && subCursor.moveToFirst()) {
                    do {
                        int idx = subCursor.getColumnIndex("pathid");
                        int pathId = idx > -1 ? subCursor.getInt(idx) : 0;
                        config = subConfigMap.get(pathId);
                        // fromCursor fills the placeholder for this id, or builds a config that is
                        // then discarded when the id belongs only to an entry.
                        config = fromCursor(subCursor, config);
                        CleanEntry entry = subPathEntries.get(config.pathId);
                        if (entry != null) {
                            // The entry keeps the row's dir as its pattern and cleantype as
                            // maxDepth, which resolveSubdirs expands later.
                            entry.pattern = config.dir;
                            entry.maxDepth = config.cleanType;
                        }
                        config = subConfigMap.get(config.pathId);
                        if (config == null) {
                            continue;
                        }
                        subConfigs.add(config);
                        allConfigs.remove(config);//一旦找到子目录，对应path配置是属于子目录配置的父目录成员，从顶层列表删除
                        allConfigs.remove(config.parent);
                    }
                    while (subCursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if (subCursor != null) {
                    try {
                        subCursor.close();
                    } catch (Throwable e2) {
                    }
                }
            }
            db.close();
            // 按tag目录名加载子目录配置
            db = new SqliteDatabaseWrapper(context, dbName);
            clause = ListJoiner.join(subFlagsMap.keySet(), true);
            sql1 = "select * from pathquery where dir in (" + clause + ")";
            try
            {
                subCursor = db.query(sql1, null);
                if (subCursor != null && subCursor.moveToFirst()) {
                    do {
                        int idx = subCursor.getColumnIndex("dir");
                        String dir = idx > -1?subCursor.getString(idx):null;
                        // fromCursor fills the tag config in place without touching path or
                        // relativePath, and the second lookup returns that same object; a dir with
                        // no key builds a config that is discarded.
                        config = fromCursor(subCursor, subFlagsMap.get(dir));
                        config = subFlagsMap.get(dir);
                        if (config == null) {
                            continue;
                        }
                        subConfigs.add(config);
                        allConfigs.remove(config);//一旦找到子目录，对应path配置是属于子目录配置的父目录成员，从顶层列表删除
                        allConfigs.remove(config.parent);
                    }
                    while (subCursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if (subCursor != null) {
                    try {
                        subCursor.close();
                    } catch (Throwable e2) {
                    }
                }
            }
            db.close();
            
            // When no child rows are found at this depth, the descent ends and currConfigs stays
            // the current level.
            if (subConfigs.isEmpty()) {
                break;
            }
            Iterator<CleanConfig> iterator = subConfigs.iterator();
            CleanConfig lastParent = null;
            String childPath = null;
            currNameMap = new HashMap();
            while (iterator.hasNext()) {
                config = iterator.next();
                CleanConfig parent = config.parent;
                // 应该抛异常
                if (parent == null) {
                    throw new RuntimeException("[parent] = null , " + config);
                }
                // The name map is rebuilt only when the parent changes, so consecutive rows from
                // one parent share it.
                if (lastParent != parent) {
                    // 每一个父目录配置对应一组子目录名称的keys
                    currNameMap = collectNames(parent.relativePath, parent.path, currNameMap);
                    lastParent = parent;
                }
                // 预处理tag目录，主要针对tag类型的子目录，查询到对应匹配表达式实际目录（根据父级匹配规则的currNameMap）
                if (TextUtils.isEmpty(config.relativePath)) {
                    // Only path-id children lack a relativePath here, since tag children got one
                    // when they were created.
                    childPath = CleanPathLoader.SubdirPath.parse(config.dir).toPath(currNameMap);
                    if (!TextUtils.isEmpty(childPath)) {
                        config.relativePath = childPath;
                        config.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(storagePath + config.relativePath);
                    }
                }
                // 处理path模式，查询Tag化的父目录子目录
                resolveSubdirs(item, lastParent, currNameMap);
                // 汇总子目录配置
                if (TextUtils.isEmpty(config.relativePath) || !new File(config.path).exists()) {
                    // Dropped children are neither linked to their parent nor expanded in the next
                    // pass.
                    iterator.remove();
                    continue;
                }
                lastParent.children.add(config);
            }
            // The first level was already indexed before the loop, so its objects are indexed
            // twice.
            indexPathsByPkg(currConfigs, pathsMap, pkgsMap);
            currConfigs = subConfigs;
        }
        // resolveAll needs a relativePath on each config; configs enter allConfigs and currConfigs
        // only after getting one.
        resolveAll(context, item, allConfigs);
        indexPathsByPkg(allConfigs, pathsMap, pkgsMap);
        resolveAll(context, item, currConfigs);
        indexPathsByPkg(currConfigs, pathsMap, pkgsMap);
        // Gives each PathEntry its name from langname, matched by id.
        sql = "select * from langname where _id in (" + ListJoiner.join(pathsMap.keySet(), false) + ")";
        db = new SqliteDatabaseWrapper(context, RuleDbLocator.cfmConfig.resolve(context));
        try {
            c = db.query(sql, null);
            if (c != null && c.moveToFirst()) {
                do {
                    int idx = c.getColumnIndex("_id");
                    long pathId = idx > -1?c.getInt(idx):0L;
                    idx = c.getColumnIndex("name");
                    String name = idx > -1?c.getString(idx):null;
                    List<PathEntry> paths = pathsMap.get(pathId);
                    if (paths != null && !paths.isEmpty()) {
                        for (PathEntry path : paths) {
                            path.dir = name;
                        }
                    }
                    // Removing the id after its first row means a repeated _id changes nothing
                    // more.
                    pathsMap.remove(Long.valueOf(pathId));
                }
                while (c.moveToNext());
            }
            
        } catch (Throwable e) {
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable e2) {
                }
            }
        }
        db.close();
        pathsMap.isEmpty();
        // Each pkgresidual row adds its pkg string to every excludes set registered for that
        // pkgid.
        sql = "select * from pkgresidual where pkgid in (" + ListJoiner.join(pkgsMap.keySet(), false) + ")";
        db = new SqliteDatabaseWrapper(context, RuleDbLocator.cfmConfig.resolve(context));
        c = null;
        try {
            c = db.query(sql, null);
            if (c != null && c.moveToFirst()) {
                do {
                    int idx = c.getColumnIndex("pkgid");
                    long pkgId = idx > -1 ? c.getInt(idx) : 0L;
                    idx = c.getColumnIndex("pkg");
                    String pkg = idx > -1 ? c.getString(idx) : null;
                    List<TreeSet> pkgsList = pkgsMap.get(pkgId);
                    if (pkgsList != null && !pkgsList.isEmpty()) {
                        for (TreeSet pkgs : pkgsList) {
                            pkgs.add(pkg);
                        }
                    }
                    // Because the id is removed after its first row, only one pkg per pkgid
                    // reaches the sets.
                    pkgsMap.remove(Long.valueOf(pkgId));
                }
                while (c.moveToNext());
            }
        } catch (Throwable e) {
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable e2) {
                }
            }
        }
        db.close();
        pkgsMap.isEmpty();
        for (CleanConfig curr : configs) {
        }
        // configs holds only the located top-level configs; deeper ones are reached through
        // children.
        return configs;
    }
    
    /**
     * Turns parent's entries into real directories: each unresolved entry's pattern is expanded
     * with tagMap and stored as dir and as an absolute path under currItem.rootPath. The entry is
     * removed when the expansion is empty or the directory does not exist. Entries that already
     * have a dir are left as they are.
     */
    public final void resolveSubdirs(ExternalStorageItem currItem, CleanConfig parent, HashMap tagMap) {
        if (parent.entries == null || parent.entries.isEmpty()) {
            return;
        }
        String pattern = null;
        Iterator<CleanEntry> iterator = parent.entries.iterator();
        while (iterator.hasNext()) {
            CleanEntry sub = iterator.next();
            if (!TextUtils.isEmpty(sub.dir)) {
                continue;
            }
            if (TextUtils.isEmpty(sub.pattern)) {
                // pattern is set only from the entry's pathquery row in loadConfigs, so an entry
                // whose row was not found ends in this exception.
                throw new RuntimeException("subdirs for " + parent.dir + " is illegal");
            }
            pattern = CleanPathLoader.SubdirPath.parse(sub.pattern).toPath(tagMap);
            sub.dir = pattern;
            sub.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(currItem.rootPath + pattern);
            if (TextUtils.isEmpty(pattern)) {
                iterator.remove();
                continue;
            }
            sub.path = FilePaths.INSTANCE.getInstance().normalizeDirPath(currItem.rootPath + pattern);
            File test = new File(sub.path);
            if (test.exists()) {
                continue;
            }
            iterator.remove();
        }
    }
    
    /**
     * Resolves the entries of each config in turn, sharing one tagMap that collectNames clears for
     * each config; every config needs a non-null relativePath, since collectNames splits it.
     */
    public void resolveAll(Context context, ExternalStorageItem item, Collection<CleanConfig> pathList) {
        Iterator<CleanConfig> iterator = pathList.iterator();
        CleanConfig parent = null;
        HashMap tagMap = new HashMap();
        while (iterator.hasNext()) {
            parent = iterator.next();
            collectNames(parent.relativePath, parent.path, tagMap);
            resolveSubdirs(item, parent, tagMap);
        }
    }
}
