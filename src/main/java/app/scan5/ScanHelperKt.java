/*
 * Static helpers for a junk-scanning feature: they map ScanType values to scan names, clean names
 * and categories, and map integer flags back to ScanType. They also sum entry and group sizes,
 * take MD5 digests and expand a JunkNode's pending record, path and file sets into child nodes,
 * dropping any entry that ScanCache reports. Three methods move per-package cleaning rules between
 * stores, all keyed by HashUtils package ids. queryPackageInfo reads rules from a local SQLite
 * rule database for packages the provider does not yet list and returns state 2. queryPathInfo
 * reads rows back from the provider and returns state 3. saveToDatabase writes a result into the
 * provider only when its state is 1.
 */
package app.scan5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.tabmanagers.cores.CacheRuleProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.AppContext;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import app.clean.model.CleanCallback;
import app.clean.model.CleanError;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;

import app.cache.scan.CacheQueryResult;
import app.scan3.ScanCallback;
import app.cache4.SqliteDatabaseWrapper;
import app.media.cleaner.ScanCache;
import app.cache2.ScanEntry;
import app.residual.provider.ResidualUris;
import app.cache.scan2.CacheScanner;
import app.cleaner.scan.ScanObserver;
import cleaner.scan.ScanTypeSwitchMap;

import app.util5.ExternalStoragePaths;
import app.util5.FileSystemHelper;
import app.util5.HashUtils;
import app.util5.FilePaths;
import app.util5.ListJoiner;
import app.util5.RuleDbLocator;

/**
 * Declares no fields, so each method works only from its arguments and the shared singletons and
 * content providers it calls.
 */
public class ScanHelperKt {

    /**
     * Converts a [app.clean.model.ScanType] to its string representation for scanning.
     *
     * @param scanType The [app.clean.model.ScanType] to convert.
     * @return The string representation of the scan type.
     */
    public static final String toScanName(ScanType scanType) {
        // Throws before ordinal() is read if scanType is null; the parameter is named as a
        // receiver ("<this>").
        Intrinsics.checkNotNullParameter(scanType, "<this>");
        String name;
        // The case numbers are values from ScanTypeSwitchMap indexed by the ordinal, not ordinals
        // themselves. For example, a type whose map entry is 4 yields wechat_scan, and any entry
        // outside 1 to 22 yields unknow.
        switch (ScanTypeSwitchMap.$SwitchMap$app$clean$model$ScanType[scanType.ordinal()]) {
            default:
                name = "unknow";
                break;
            case 1:
                name = "all";
                break;
            case 2:
                name = "fast_scan";
                break;
            case 3:
                name = "deep_scan";
                break;
            case 4:
                name = "wechat_scan";
                break;
            case 5:
                name = "qq_scan";
                break;
            case 6:
                name = "whatsapp_scan";
                break;
            case 7:
                name = "residual_scan";
                break;
            case 8:
                name = "pic_scan";
                break;
            case 9:
                name = "repeat_file_scan";
                break;
            case 10:
                name = "big_file_scan";
                break;
            case 11:
                name = "apk_scan";
                break;
            case 12:
                name = "video_scan";
                break;
            case 13:
                name = "audio_scan";
                break;
            case 14:
                name = "download_scan";
                break;
            case 15:
                name = "doc_scan";
                break;
            case 16:
                name = "facebook_scan";
                break;
            case 17:
                name = "line_scan";
                break;
            case 18:
                name = "kakao_talk_scan";
                break;
            case 19:
                name = "telegram_scan";
                break;
            case 20:
                name = "viber_scan";
                break;
            case 21:
                name = "tiktok_scan";
                break;
            case 22:
                name = "sdcard_index_scan";
                break;
        }
        return name;
    }

    /**
     * Calculates the total size of all items in a list.
     *
     * @param list The list of [ScanEntry] objects.
     * @return The total size in bytes.
     */
    public static final long totalSize(List<ScanEntry> list) {
        long j = 0;
        // A null or empty list returns 0 without creating an iterator.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        Iterator<ScanEntry> it = list.iterator();
        // Any exception during the loop, such as a null element, stops the summing, and the
        // partial sum is returned. For example, sizes 10 and 20 followed by a null element return
        // 30. The long sum is not checked for overflow.
        try {
            while (it.hasNext()) {
                j += it.next().size;
            }
        } catch (Exception unused) {
        }
        return j;
    }

    /**
     * Saves the given cache query result to the rule provider. Only results of type 1 are written.
     *
     * @param context The application context.
     * @param result  The [CacheQueryResult] containing scan data.
     * @return Always true.
     */
    public static boolean saveToDatabase(Context context, CacheQueryResult result) {
        // Each early exit returns true, just as a completed write does, so the caller cannot tell
        // a skipped result from a saved one.
        if (result == null) {
            return true;
        }
        // Only results with state 1 and a non-null items list are written. The methods in this
        // class that build results set state 3 or 2, so they never meet this test.
        if (result.state != 1 || result.items == null) {
            return true;
        }
        if (result.byPackage == null) {
            return true;
        }

        // pkgUri receives the pkg_name and pkg_version rows and pathUri receives the path-rule
        // rows, as the inserts below show.
        Uri pkgUri = CacheRuleProvider.buildUri(context, 102);
        Uri pathUri = CacheRuleProvider.buildUri(context, 100);
        // Each pair is read below as (package name, version). Only the first pair whose name
        // matches a package is used for that package.
        HashSet<Pair<String, String>> processedPkgs = new HashSet<>(result.pairKeys);
        HashMap<String, List<CacheScanner>> currentScanMap = new HashMap<>();

        // Copies byPackage while holding its lock, so the loop and its provider calls run on a
        // snapshot without holding the lock. Changes made by other threads after the copy are not
        // seen.
        synchronized (result.byPackage) {
            currentScanMap.putAll(result.byPackage);
        }

        Set<String> pkgNames = currentScanMap.keySet();
        ArrayList<ContentValues> batchInsert = new ArrayList<>();
        ArrayList<String> pathIds = new ArrayList<>();

        // For each package, the loop collects the path ids of all its scanners, deletes the
        // existing provider rows with those ids, bulk-inserts fresh rows, and then replaces the
        // package's version row once the insert succeeds.
        for (String pkgName : pkgNames) {
            // batchInsert and pathIds are reused across packages, so they are cleared at the start
            // of each package.
            batchInsert.clear();
            List<CacheScanner> scanners = currentScanMap.get(pkgName);

            if (scanners == null || scanners.isEmpty()) {
                continue;
            }

            pathIds.clear();

            for (CacheScanner scanner : scanners) {
                // The id is collected before the sortOrder test, so rows with sortOrder 3 are
                // still included in the delete below.
                pathIds.add(scanner.rawCode);
                // Entries with sortOrder 3 are only removed, not inserted again
                if (scanner.sortOrder == 3) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("pathtype", scanner.kind);
                values.put("pathid", scanner.rawCode);
                values.put("path", scanner.ruleKey);
                values.put("cleantype", scanner.scanType);
                values.put("cleanlevel", scanner.priority);
                values.put("pkgid", scanner.pkgId);
                values.put("cleanadv", scanner.cleanAdv);
                values.put("cleanpro", scanner.category);
                // An empty descId is replaced with null on the scanner object itself, so the
                // provider stores SQL NULL rather than an empty string.
                if (TextUtils.isEmpty(scanner.descId)) {
                    scanner.descId = null;
                }
                values.put("langdesc", scanner.descId);
                batchInsert.add(values);
            }

            if (!pathIds.isEmpty()) {
                // Deleting before inserting turns the bulk insert into a replace. For example,
                // with ids 11 and 12, where 12 has sortOrder 3, both rows are deleted and only 11
                // is inserted again.
                String deleteSelection = "(pathid in (" + ListJoiner.join(pathIds, true) + "))";
                context.getContentResolver().delete(pathUri, deleteSelection, null);
            }

            // If every scanner of a package has sortOrder 3, nothing is inserted and the package's
            // version row is left untouched.
            if (!batchInsert.isEmpty()) {
                ContentValues[] cvArray = new ContentValues[batchInsert.size()];
                batchInsert.toArray(cvArray);
                // Any non-negative insert count counts as success. Only then is the package row
                // refreshed.
                if (context.getContentResolver().bulkInsert(pathUri, cvArray) >= 0) {
                    Iterator<Pair<String, String>> pkgIt = processedPkgs.iterator();
                    while (pkgIt.hasNext()) {
                        Pair<String, String> entry = pkgIt.next();
                        if (pkgName.equals(entry.first)) {
                            // The package row is deleted and inserted again with the pair's
                            // version. The break stops after the first matching pair.
                            String deleteSelection = "pkg_name='" + entry.first + "'";
                            context.getContentResolver().delete(pkgUri, deleteSelection, null);

                            ContentValues pkgValues = new ContentValues();
                            pkgValues.put("pkg_name", entry.first);
                            pkgValues.put("pkg_version", entry.second);
                            context.getContentResolver().insert(pkgUri, pkgValues);
                            break;
                        }
                    }
                }
                batchInsert.clear();
            }
        }
        // The result is not checked; every path through the method returns true.
        return true;
    }

    /**
     * Converts a [app.clean.model.ScanType] to a higher-level category string.
     *
     * @param scanType The [app.clean.model.ScanType] to convert.
     * @return The category string.
     */
    public static final String toCategory(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "<this>");
        // Any switch-map value not listed below keeps unknow. For example, 11 (apk_scan in
        // toScanName) falls in all_disk, and 14 (download_scan) falls in media.
        String category = "unknow";
        switch (ScanTypeSwitchMap.$SwitchMap$app$clean$model$ScanType[scanType.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 22:
                category = "all_disk";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                category = "app";
                break;
            case 8:
            case 12:
            case 13:
            case 14:
                category = "media";
                break;
            case 9:
            case 10:
            case 15:
                category = "other";
                break;
        }
        return category;
    }

    /**
     * Calculates the total size of all items in the provided list of [JunkGroup].
     *
     * @param list The list of [JunkGroup] objects.
     * @return The total size in bytes.
     */
    public static final long totalGroupSize(ArrayList<JunkGroup> list) {
        // A null list returns 0 and an empty list skips the loop and also returns 0. Unlike
        // totalSize, nothing is caught here, so a null element throws out of the method.
        if (list == null) {
            return 0;
        }
        long total = 0;
        Iterator<JunkGroup> it = list.iterator();
        while (it.hasNext()) {
            JunkGroup junkGroup = it.next();
            // Adds each group's getSize() into a long with no overflow check.
            total += junkGroup.getSize();
        }
        return total;
    }

    /**
     * Calculates the MD5 digest of the given byte array.
     *
     * @param data The byte array to hash.
     * @return The MD5 byte array, or null if MD5 is not available.
     */
    public static byte[] md5(byte[] data) {
        // md stays null only when the platform has no MD5 provider. In that case the stack trace
        // is printed and the method returns null.
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md != null) {
            md.update(data);
            // digest() returns the 16-byte MD5 hash of everything passed to update.
            return md.digest();
        }
        return null;
    }

    /** Delegation for CleanCallback::notifyFailed */
    public static void notifyFailed(ScanObserver $this, CleanError failInfo) {
        // Apart from throwing on a null argument, the method does nothing, so the failure
        // information passed in is not used.
        Intrinsics.checkNotNullParameter($this, "this");
        Intrinsics.checkNotNullParameter(failInfo, "failInfo");
    }

    /**
     * Expands the scan records, paths and files of the given [JunkNode] into child nodes
     * and clears those sets afterwards. Paths rejected by [ScanCache] are skipped.
     *
     * @param node The [JunkNode] to process.
     */
    public static final void mergeScanResults(JunkNode node) {
        // The three blocks run in a fixed order: scan records, then the packages set, then the
        // files set. Children are appended in that order. Each set is set to null once its block
        // finishes, so a second call adds no duplicates. An entry skipped by ScanCache is dropped
        // along with its set.
        ArrayList<JunkNode> children;
        Intrinsics.checkNotNullParameter(node, "<this>");
        // The children list is created before any block adds to it, so the null checks before each
        // add only matter if a setter below replaces the list.
        if (node.getChildren() == null) {
            node.setChildren(new ArrayList());
        }

        // 1) ScanRecords block
        if (node.getScanRecords() != null && !node.getScanRecords().isEmpty()) {
            Set<ScanEntry.ScanRecord> scanRecords = node.getScanRecords();
            Intrinsics.checkNotNull(scanRecords);
            for (ScanEntry.ScanRecord record : scanRecords) {
                // The context is fetched from AppContext.Cipher2 on every record and passed to the
                // path resolver.
                Context ctx = AppContext.Cipher2.getContext();
                // The record's uri is turned into a path only for the exclusion checks. The child's path
                // comes from record.folder instead.
                String path = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(ctx, record.fileUri);
                // A path that ScanCache reports as already scanned or cached gets no child.
                if (ScanCache.INSTANCE.isScanned(path)) {
                    continue;
                }
                if (ScanCache.INSTANCE.isCachedPath(path)) {
                    continue;
                }

                // Type code, category and selection state are copied from the parent. The
                // selection is recomputed a few lines below.
                JunkNode child = new JunkNode();
                child.setTimestamp(record.time);
                child.setTypeCode(node.getTypeCode());
                child.setCategory(node.getCategory());
                child.setSelected(node.isSelected());
                // The child's path is record.parent, while record.filePath goes into the alias
                // override below.
                child.setPath(record.parent);

                if (node.getTotalSize() > 0) {
                    child.setOwnSize(child.getCleanableSize());
                }
                // selected if total = cleanable
                child.setSelected(child.getTotalSize() == child.getCleanableSize());

                child.setTitle(record.title);
                child.setSummary(record.title);
                child.setId(record.id);
                child.setAliasOverride(record.filePath);
                // Each record supplies its own size, which a clean of the child reports as freed.
                child.setCleanableSize(record.size);
                child.setSize(record.size);
                // Count, depth, sort order, hint and order are copied from the parent rather than
                // taken from the record.
                child.setCount(node.getCount());
                child.setDepth(node.getDepth());

                child.setSortOrder(node.getSortOrder());
                child.setExpandable(true);

                child.setHint(node.getHint());
                child.setOrder(node.getOrder());

                children = node.getChildren();
                if (children != null) {
                    children.add(child);
                }
            }
            // Setting the set to null after the loop keeps a repeated call from rebuilding these
            // children.
            node.setScanRecords(null);
        }

        // 2) paths block
        if (node.getPackages() != null && !node.getPackages().isEmpty()) {
            // Although it is read through getPackages(), each entry is handled as a file-system
            // path: it is normalized, measured and used as the child's title.
            Set<String> pathSet = node.getPackages();
            Intrinsics.checkNotNull(pathSet);
            for (String p : pathSet) {
                if (ScanCache.INSTANCE.isScanned(p)) {
                    continue;
                }
                if (ScanCache.INSTANCE.isCachedPath(p)) {
                    continue;
                }

                JunkNode child = new JunkNode();
                child.setTypeCode(node.getTypeCode());
                child.setSelected(node.isSelected());
                // Only this block copies selectable from the parent. Record and file children keep
                // the JunkNode default.
                child.setSelectable(node.isSelectable());
                child.setCategory(node.getCategory());

                // The normalized directory form becomes the child's path, while the raw string is
                // kept as the alias override.
                String normalized = FilePaths.INSTANCE.getInstance().normalizeDirPath(p);
                child.setPath(normalized);

                if (node.getTotalSize() > 0) {
                    child.setOwnSize(child.getCleanableSize());
                }
                child.setSelected(child.getTotalSize() == child.getCleanableSize());

                child.setAliasOverride(p);
                String fileName = FilePaths.INSTANCE.getInstance().getFileName(p);
                // A null file name becomes an empty title, so the title is never null.
                if (fileName == null) {
                    fileName = "";
                }
                child.setTitle(fileName);

                // A newly created child only has its default summary. A null summary is stored as
                // an empty string.
                String summary = child.getSummary();
                if (summary == null) {
                    summary = "";
                }
                child.setSummary(summary);

                // Each path child carries the size of its own path, as the scan counted it into the
                // parent's total, so that a clean of the child reports what it deleted.
                child.setSize(FileSystemHelper.CacheCleaner.INSTANCE.sizeOfPath(p));
                // The whole measured size counts as cleanable, so cleanable size and size are
                // equal for path children.
                child.setCleanableSize(child.getSize());
                child.setCount(node.getCount());
                child.setDepth(node.getDepth());

                child.setSortOrder(node.getSortOrder());
                child.setExpandable(true);

                child.setHint(node.getHint());
                child.setOrder(node.getOrder());

                children = node.getChildren();
                if (children != null) {
                    children.add(child);
                }
            }
            // Clears the packages set so these paths are not expanded again.
            node.setPackages(null);
        }

        // 3) files block
        if (node.getFiles() != null && !node.getFiles().isEmpty()) {
            // File children differ from path children in that the raw file path is also stored as
            // both backupPath and alias.
            Set<String> fileSet = node.getFiles();
            Intrinsics.checkNotNull(fileSet);
            for (String f : fileSet) {
                if (ScanCache.INSTANCE.isScanned(f)) {
                    continue;
                }
                if (ScanCache.INSTANCE.isCachedPath(f)) {
                    continue;
                }

                JunkNode child = new JunkNode();
                child.setTypeCode(node.getTypeCode());
                child.setSelected(node.isSelected());
                child.setCategory(node.getCategory());

                String normalized = FilePaths.INSTANCE.getInstance().normalizeDirPath(f);
                child.setPath(normalized);
                // path holds the normalized form, while backupPath and alias keep the exact file
                // string given.
                child.setBackupPath(f);
                child.setAlias(f);

                if (node.getTotalSize() > 0) {
                    child.setOwnSize(child.getCleanableSize());
                }
                child.setSelected(child.getTotalSize() == child.getCleanableSize());

                String fileName = FilePaths.INSTANCE.getInstance().getFileName(f);
                if (fileName == null) {
                    fileName = "";
                }
                child.setTitle(fileName);

                String summary = child.getSummary();
                if (summary == null) {
                    summary = "";
                }
                child.setSummary(summary);

                // The size is measured on disk at merge time, so a file that has since changed
                // reports its current size.
                child.setSize(FileSystemHelper.CacheCleaner.INSTANCE.sizeOfPath(f));
                child.setCleanableSize(child.getSize());
                child.setCount(node.getCount());
                child.setDepth(node.getDepth());

                child.setSortOrder(node.getSortOrder());
                child.setExpandable(true);

                child.setHint(node.getHint());
                child.setOrder(node.getOrder());

                children = node.getChildren();
                if (children != null) {
                    children.add(child);
                }
            }
            // Clears the files set so these files are not expanded again.
            node.setFiles(null);
        }
    }

    /**
     * Queries the path info of the given packages from the rule provider
     * and groups the resulting CacheScanner items by package name.
     *
     * @param ctx       The application context.
     * @param pathCodes The package names to look up.
     * @return CacheQueryResult of type 3, or null if the input is null or empty.
     */
    public static CacheQueryResult queryPathInfo(Context ctx, List<String> pathCodes) {
        CacheQueryResult queryResult = null;
        System.currentTimeMillis();
        // Maps each package's hash id, as a decimal string, to its package name, so rows keyed by
        // pkgid can be traced back to a name.
        HashMap idToAppNameMap = new HashMap();
        if (pathCodes != null && !pathCodes.isEmpty()) {
            ArrayList codesCopy = new ArrayList(pathCodes);
            HashSet idList = new HashSet();

            for (String encoded : (ArrayList<String>) codesCopy) {
                if (!TextUtils.isEmpty(encoded)) {
                    // Empty names and names that hash to 0 are skipped. Two names with the same id
                    // leave the later one in the map and one id in the set.
                    long id = HashUtils.hasher.hashPackage(encoded);
                    if (id != 0L) {
                        idToAppNameMap.put(String.valueOf(id), encoded);
                        idList.add(id);
                    }
                }
            }

            String ids = ListJoiner.join(idList, false);

            // Reads from the provider's pathinfo table, whose pkgid column holds the hash ids.
            Uri uri = Uri.withAppendedPath(ResidualUris.getCacheRuleUri(), "pathinfo");
            List pkgInfos = new ArrayList();
            Set pkgNames = new HashSet();
            ConcurrentHashMap infoByPackage = new ConcurrentHashMap();

            idList.clear();

            try {
                Cursor cursor = ctx.getContentResolver().query(uri, null, String.format("pkgid in (%s)", new Object[]{ids}), null, null);

                try {
                    // A column missing from the cursor leaves that field at null or 0 instead of
                    // failing.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            CacheScanner info = new CacheScanner();
                            int columnIndex = cursor.getColumnIndex("pathid");
                            String rawCode = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                            columnIndex = cursor.getColumnIndex("pathtype");
                            int pathType = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("path");
                            String path = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                            columnIndex = cursor.getColumnIndex("cleantype");
                            int cleanType = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("cleanlevel");
                            int cleanLevel = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("cleanadv");
                            int cleanAdv = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("cleanpro");
                            int cleanPro = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("langdesc");
                            String langDesc = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                            columnIndex = cursor.getColumnIndex("pkgid");
                            long pkgId = columnIndex > -1 ? cursor.getLong(columnIndex) : 0L;
                            info.rawCode = rawCode;
                            info.kind = pathType;
                            info.ruleKey = path;
                            info.scanType = cleanType;
                            info.priority = cleanLevel;
                            info.cleanAdv = cleanAdv;
                            info.category = cleanPro;
                            info.descId = langDesc;
                            info.pkgId = pkgId;
                            // A pkgid absent from the map gives a null packageName.
                            // ConcurrentHashMap rejects null keys, so the get below then throws.
                            // The catch ends the loop, and rows read before it are kept.
                            info.packageName = (String) idToAppNameMap.get(String.valueOf(pkgId));
                            // Unlike queryPackageInfo, rows are kept even when the parsed rule is
                            // null.
                            info.rule = CacheScanner.ScanRule.parse(info.ruleKey);
                            idList.add(pkgId);
                            List list = (List) infoByPackage.get(info.packageName);
                            if (list == null) {
                                list = new ArrayList();
                                infoByPackage.put(info.packageName, list);
                            }

                            ((List) list).add(info);
                            pkgInfos.add(info);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable throwable) {
                }

                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                    }
                }
            } catch (Exception e) {
            }

            // A result is built whenever the input was non-empty, even if the query failed. It
            // then has state 3 and an empty item list.
            queryResult = new CacheQueryResult();
            queryResult.items = pkgInfos;
            queryResult.state = 3;
            queryResult.byPackage = infoByPackage;
            System.currentTimeMillis();
        }
        // Returns null only when pathCodes is null or empty.
        return queryResult;
    }

    /**
     * Converts a [app.clean.model.ScanType] to a descriptive name for cleaning.
     *
     * @param scanType The [app.clean.model.ScanType] to convert.
     * @return The string representation for cleaning.
     */
    public static final String toCleanName(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "<this>");
        String name;
        // Uses the same switch-map numbering as toScanName but with a _clean suffix. For example,
        // 9 yields repeat_file_clean. all and unknow are the same in both methods.
        switch (ScanTypeSwitchMap.$SwitchMap$app$clean$model$ScanType[scanType.ordinal()]) {
            default:
                name = "unknow";
                break;
            case 1:
                name = "all";
                break;
            case 2:
                name = "fast_clean";
                break;
            case 3:
                name = "deep_clean";
                break;
            case 4:
                name = "wechat_clean";
                break;
            case 5:
                name = "qq_clean";
                break;
            case 6:
                name = "whatsapp_clean";
                break;
            case 7:
                name = "residual_clean";
                break;
            case 8:
                name = "pic_clean";
                break;
            case 9:
                name = "repeat_file_clean";
                break;
            case 10:
                name = "big_file_clean";
                break;
            case 11:
                name = "apk_clean";
                break;
            case 12:
                name = "video_clean";
                break;
            case 13:
                name = "audio_clean";
                break;
            case 14:
                name = "download_clean";
                break;
            case 15:
                name = "doc_clean";
                break;
            case 16:
                name = "facebook_clean";
                break;
            case 17:
                name = "line_clean";
                break;
            case 18:
                name = "kakao_talk_clean";
                break;
            case 19:
                name = "telegram_clean";
                break;
            case 20:
                name = "viber_clean";
                break;
            case 21:
                name = "tiktok_clean";
                break;
            case 22:
                name = "sdcard_index_clean";
                break;
        }
        return name;
    }

    /**
     * Returns the [app.clean.model.ScanType] corresponding to a given integer flag.
     *
     * @param flag The integer flag representing the scan type.
     * @return The corresponding [app.clean.model.ScanType], or UNKNOW if not found.
     */
    public static final ScanType createResult(int flag) {
        ScanType scanType;
        // Flags are compared in this order and the first match wins. For example, a flag equal to
        // RESIDUAL.getFlag() returns RESIDUAL, and a flag that matches no constant listed returns
        // UNKNOW.
        if (flag == ScanType.ALL.getFlag()) {
            scanType = ScanType.ALL;
        } else if (flag == ScanType.FAST_SCAN.getFlag()) {
            scanType = ScanType.FAST_SCAN;
        } else if (flag == ScanType.DEEP_CLEAN.getFlag()) {
            scanType = ScanType.DEEP_CLEAN;
        } else if (flag == ScanType.WECHAT.getFlag()) {
            scanType = ScanType.WECHAT;
        } else if (flag == ScanType.QQ.getFlag()) {
            scanType = ScanType.QQ;
        } else if (flag == ScanType.WHATSAPP.getFlag()) {
            scanType = ScanType.WHATSAPP;
        } else if (flag == ScanType.RESIDUAL.getFlag()) {
            scanType = ScanType.RESIDUAL;
        } else if (flag == ScanType.IMAGE.getFlag()) {
            scanType = ScanType.IMAGE;
        } else if (flag == ScanType.DUPLICATE_FILE.getFlag()) {
            scanType = ScanType.DUPLICATE_FILE;
        } else if (flag == ScanType.BIG_FILE.getFlag()) {
            scanType = ScanType.BIG_FILE;
        } else if (flag == ScanType.APK.getFlag()) {
            scanType = ScanType.APK;
        } else if (flag == ScanType.VIDEO.getFlag()) {
            scanType = ScanType.VIDEO;
        } else if (flag == ScanType.AUDIO.getFlag()) {
            scanType = ScanType.AUDIO;
        } else if (flag == ScanType.DOWNLOAD.getFlag()) {
            scanType = ScanType.DOWNLOAD;
        } else if (flag == ScanType.DOCUMENT.getFlag()) {
            scanType = ScanType.DOCUMENT;
        } else if (flag == ScanType.FACEBOOK.getFlag()) {
            scanType = ScanType.FACEBOOK;
        } else if (flag == ScanType.LINE.getFlag()) {
            scanType = ScanType.LINE;
        } else if (flag == ScanType.KAKAO_TALK.getFlag()) {
            scanType = ScanType.KAKAO_TALK;
        } else if (flag == ScanType.TELEGRAM.getFlag()) {
            scanType = ScanType.TELEGRAM;
        } else if (flag == ScanType.VIBER.getFlag()) {
            scanType = ScanType.VIBER;
        } else if (flag == ScanType.TIKTOK.getFlag()) {
            scanType = ScanType.TIKTOK;
        } else if (flag == ScanType.YOUTUBE.getFlag()) {
            scanType = ScanType.YOUTUBE;
        } else {
            scanType = ScanType.UNKNOW;
        }
        return scanType;
    }

    /**
     * Looks up which of the given packages are missing from the rule provider and
     * loads their path rules and descriptions from the rule database.
     *
     * @param ctx       The application context.
     * @param pathCodes The package names to look up.
     * @return CacheQueryResult of type 2, or null if the input is null or empty,
     *         the rule database name is empty or the rule query returns no cursor.
     */
    public static CacheQueryResult queryPackageInfo(Context ctx, List<String> pathCodes) {
        CacheQueryResult queryResult = null;

        System.currentTimeMillis();
        HashMap idToAppNameMap = new HashMap();

        // Package names are hashed exactly as in queryPathInfo, so both methods use the same ids
        // and the same id-to-name map.
        if (pathCodes != null && !pathCodes.isEmpty()) {
            ArrayList codesCopy = new ArrayList(pathCodes);
            HashSet idList = new HashSet();

            for (String encoded : (ArrayList<String>) codesCopy) {
                if (!TextUtils.isEmpty(encoded)) {
                    long id = HashUtils.hasher.hashPackage(encoded);
                    if (id != 0L) {
                        idToAppNameMap.put(String.valueOf(id), encoded);
                        idList.add(id);
                    }
                }
            }

            String ids = ListJoiner.join(idList, false);
            // The provider's pkg table lists the package ids it already has rules for, in its
            // pkg_id column.
            Uri uri = Uri.withAppendedPath(ResidualUris.getCacheRuleUri(), "pkg");
            Set pkgIds = new HashSet();
            Cursor pkgCursor = null;

            try {
                pkgCursor = ctx.getContentResolver().query(uri, null, String.format("pkg_id in (%s)", new Object[]{ids}), null, null);

                // The do-while(false) lets break skip the row loop when the cursor is null or
                // empty. In that case pkgIds stays empty, so every id is treated as unknown.
                do {
                    if (pkgCursor == null || !pkgCursor.moveToFirst()) {
                        break;
                    }

                    do {
                        int columnIndex = pkgCursor.getColumnIndex("pkg_id");
                        if (columnIndex > -1) {
                            pkgIds.add(pkgCursor.getLong(columnIndex));
                        }
                    } while (pkgCursor.moveToNext());
                    break;
                } while (false);
            } catch (Throwable e) {
            }

            if (pkgCursor != null) {
                try {
                    pkgCursor.close();
                } catch (Throwable e) {
                }
            }

            // only packages not yet known to the provider are read from the rule database
            idList.removeAll(pkgIds);

            // If every id is already known, or no rule-database config exists, control falls
            // through to a state-2 result with null items and byPackage.
            if (!idList.isEmpty()) {
                RuleDbLocator.DbConfig config = RuleDbLocator.ccnConfig;

                if (config != null) {
                    // An empty resolved database name returns null rather than a state-2 result.
                    String dbName = config.resolve(ctx);
                    if (TextUtils.isEmpty(dbName)) {
                        return null;
                    }

                    String idsFromDb = ListJoiner.join(idList, false);
                    SqliteDatabaseWrapper db = new SqliteDatabaseWrapper(ctx, dbName);
                    // In table a, the code reads column c as the package id. The other columns map
                    // as follows: b to path id, a to path type, f to path, j to clean type, i to
                    // clean level, g to cleanadv, h to cleanpro and k to the description key.
                    String sql = String.format("select * from a where c in (%s)", new Object[]{idsFromDb});
                    ArrayList results = new ArrayList();
                    ConcurrentHashMap infoByPackage = new ConcurrentHashMap();
                    ConcurrentHashMap infoById = new ConcurrentHashMap();
                    Cursor cursor = null;

                    try {
                        cursor = db.query(sql, null);
                        if (cursor == null) {
                            // Closes the database before the early return, so the wrapper is
                            // closed on this path as well as at the end.
                            db.close();
                            return null;
                        }

                        boolean canIterate = cursor.moveToFirst();

                        while (canIterate) {
                            CacheScanner info = new CacheScanner();
                            int columnIndex = cursor.getColumnIndex("b");
                            long pathId = columnIndex > -1 ? cursor.getLong(columnIndex) : 0L;
                            columnIndex = cursor.getColumnIndex("a");
                            int pathType = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("f");
                            String path = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                            columnIndex = cursor.getColumnIndex("j");
                            int cleanType = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("i");
                            int cleanLevel = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("g");
                            int cleanAdv = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("h");
                            int cleanPro = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                            columnIndex = cursor.getColumnIndex("k");
                            String langDesc = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                            columnIndex = cursor.getColumnIndex("c");
                            long pkgId = columnIndex > -1 ? cursor.getLong(columnIndex) : 0L;
                            // The numeric path id is stored as a decimal string, the same form
                            // rawCode takes when read from the provider's pathid column.
                            info.rawCode = pathId + "";
                            info.kind = pathType;
                            info.ruleKey = path;
                            info.scanType = cleanType;
                            info.priority = cleanLevel;
                            info.cleanAdv = cleanAdv;
                            info.category = cleanPro;
                            info.descId = langDesc;
                            info.pkgId = pkgId;
                            info.packageName = (String) idToAppNameMap.get(String.valueOf(pkgId));
                            info.rule = CacheScanner.ScanRule.parse(info.ruleKey);

                            // Rows whose rule does not parse are dropped completely: they are not
                            // added to results, byPackage or the description map.
                            if (info.rule != null) {
                                codesCopy.remove(info.packageName);
                                List pkgList = (List) infoByPackage.get(info.packageName);
                                if (pkgList == null) {
                                    pkgList = new ArrayList();
                                    infoByPackage.put(info.packageName, pkgList);
                                }

                                ((List) pkgList).add(info);
                                // Grouping scanners by their description key lets one row of table
                                // c fill every scanner that shares that key.
                                if (langDesc != null) {
                                    List infoList = (List) infoById.get(langDesc);
                                    if (infoList == null) {
                                        infoList = new ArrayList();
                                        infoById.put(langDesc, infoList);
                                    }

                                    ((List) infoList).add(info);
                                }

                                results.add(info);
                            }

                            canIterate = cursor.moveToNext();
                        }
                    } catch (Throwable e) {
                    }

                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                        }
                    }

                    // descriptions are stored Base64 encoded after a two-character prefix
                    StringBuilder sb = new StringBuilder();
                    sb.append("select * from c where a in (");
                    // Looks up descriptions only for the keys the kept rules use.
                    sb.append(ListJoiner.join(infoById.keySet(), false));
                    sb.append(")");

                    try {
                        cursor = db.query(sb.toString(), null);

                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                int columnIndex = cursor.getColumnIndex("a");
                                String key = columnIndex > -1 ? cursor.getString(columnIndex) : null;
                                String value = null;
                                columnIndex = cursor.getColumnIndex("b");
                                if (columnIndex > -1) {
                                    value = cursor.getString(columnIndex);
                                    if (!TextUtils.isEmpty(value)) {
                                        // Strips the first two characters. For example, a
                                        // 10-character value leaves its last 8 characters for
                                        // decoding.
                                        value = value.substring(2);
                                    }
                                }

                                if (key != null) {
                                    List infos = (List) infoById.get(key);
                                    if (infos != null) {
                                        // Decodes with android.util.Base64 flag 2 (NO_WRAP) and
                                        // reads the bytes as UTF-8. A null or empty value gives an
                                        // empty description. Input that is not valid Base64
                                        // throws, which ends this loop through the catch below.
                                        String desc = new String((byte[]) (value != null && value.length() != 0 ? Base64.decode(value, 2) : new byte[0]), StandardCharsets.UTF_8);
                                        Iterator i = infos.iterator();

                                        while (i.hasNext()) {
                                            CacheScanner info = (CacheScanner) i.next();
                                            // Sets the same decoded description on every scanner
                                            // grouped under this key.
                                            info.descKey = desc;
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    } catch (Throwable e) {
                    }

                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                        }
                    }

                    // The database is closed only after both queries, because the description
                    // query reuses the same connection.
                    db.close();
                    queryResult = new CacheQueryResult();
                    queryResult.state = 2;
                    queryResult.items = results;
                    queryResult.byPackage = infoByPackage;
                    return queryResult;
                }
            }

            // Reached when no unknown ids remain or no config exists. The result has state 2 and
            // no items.
            queryResult = new CacheQueryResult();
            queryResult.state = 2;
        }
        return queryResult;
    }

    /**
     * Only checks that the scan arguments are not null.
     */
    public static void checkScanArgs(ScanObserver $this, ScanType type, ScanProvider scanResult) {
        // The arguments are checked in order (receiver, type, scanResult), and the first null
        // found throws.
        Intrinsics.checkNotNullParameter($this, "this");
        Intrinsics.checkNotNullParameter(type, "scanType");
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
    }

    /**
     * Only checks that the callback arguments are not null.
     */
    public static void checkCallbackArgs(ScanCallback $this, CleanListener callback) {
        // The receiver is checked before the callback, and the first null found throws.
        Intrinsics.checkNotNullParameter($this, "this");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
