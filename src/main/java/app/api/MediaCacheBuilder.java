/*
 * Turns a typed scan result into a CleanSession tree of JunkNode groups and file leaves, and sums
 * total and cleanable byte counts into the session as it goes. create builds the session and,
 * while holding LockHolder.lock, hands it to collectItems. collectItems walks each top-level
 * entry's children and groups them into one node per description-and-category key. Each child's
 * files come from its records through addRecords or from its file names through addFilePaths; both
 * skip paths that ScanCache reports as scanned or cached, and files ending in .nomedia. All three
 * methods share one key-to-node map per top-level entry, so a leaf is filed under its group or
 * under a shared category 145 bucket.
 */
package app.api;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkNode;

import app.cache2.ScanEntry;
import app.cache2.ScanEntry.ScanRecord;
import app.cache2.TypedScanResult;
import app.cleaner.scan.LockHolder;
import app.media.cleaner.ScanCache;
import app.util3.FileSize;
import app.util5.FilePaths;
import app.util5.FileSystemHelper;

/**
 * The class declares no fields, so each create call builds a fresh session; the only state it
 * touches across calls is LockHolder.lock and ScanCache.
 */
public final class MediaCacheBuilder implements ApiConfig {
    @Override
    public CleanSession create(TypedScanResult typedScanResult) {
        // A null typedScanResult throws here, before any session is built.
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        int type = typedScanResult.type;
        // The session's type is the group that JunkNode.TYPE_MAPPER maps the result type to, while
        // every node built below keeps the raw result type as its typeCode.
        int cleanerType = JunkNode.TYPE_MAPPER.toGroup(type);

        CleanSession cleanSession = new CleanSession();
        cleanSession.setType(cleanerType);

        // Every call collects under the same static LockHolder.lock, so two create calls never
        // fill their sessions at the same time.
        synchronized (LockHolder.lock) {
            collectItems(typedScanResult, cleanSession);
        }

        // The session is returned after the lock is released, holding every node added to getNodes
        // and the summed sizes.
        return cleanSession;
    }

    public final void collectItems(TypedScanResult typedScanResult,
                              CleanSession result) {

        // Top-level entries act only as containers, and an entry with null children adds nothing.
        for (ScanEntry cacheItem : typedScanResult.items) {
            if (cacheItem.children == null) continue;
            // A new map is made for each top-level entry, so neither grouping nor the category 145
            // bucket ever spans two top-level entries.
            ConcurrentHashMap<String, JunkNode> map = new ConcurrentHashMap<>();
            for (ScanEntry item : cacheItem.children) {
                String abbrev = item.description != null ? item.description : "";
                int category = item.type;
                Intrinsics.checkNotNullParameter(abbrev, "abbrev");
                int cate = 0;
                // Key example: description "Logs" with type 131 gives "Logs_131", types 0, 1 and 2
                // all fold into "Logs_0", and a null description gives "_0" or "_131".
                if (category != 0 && category != 1 && category != 2) {
                    cate = category;
                }
                String mapKey = abbrev + "_" + cate;
                // The key is built before type 0 is rewritten to 1, which gives the same key
                // either way because both types map to cate 0.
                try {
                    // Entries without a kind are treated as kind 1
                    if (item.type == 0) {
                        item.type = 1;
                    }

                    // WeChat image cache folder special handling
                    boolean wx_image_cache =
                            item.type == 131 &&
                                    (item.filePath != null &&
                                            StringsKt.contains(item.filePath, "/image2/", false) &&
                                            StringsKt.contains(item.filePath, "Android/data/com.tencent.mm/MicroMsg/", false));

                    // A later child with the same key reuses the existing node, so its files are
                    // appended there and its own id, path, timestamp and flags are not recorded.
                    JunkNode suffix = map.get(mapKey);

                    // A new group node takes its display fields from the first child seen with
                    // this key.
                    if (suffix == null) {
                        suffix = new JunkNode();

                        suffix.setTimestamp(item.timestamp);
                        suffix.setExtension(item.normalizedName);
                        suffix.setTypeCode(typedScanResult.type);
                        suffix.setTitle(item.description);
                        suffix.setDescription(item.description != null ? item.description : "");
                        suffix.setId(item.id);
                        suffix.setSelected(item.selected);
                        suffix.setStatus(item.state);
                        suffix.setCount(23);
                        suffix.setSelectable(item.readable);
                        suffix.setPath(item.filePath);
                        suffix.setChecked(item.checked);

                        if (suffix.getChildren() == null) {
                            suffix.setChildren(new ArrayList<JunkNode>());
                        }

                        // Records take precedence: a child with both records and file names
                        // contributes only its records, and a child with neither yields an empty
                        // group node.
                        if (item.records != null) {
                            Intrinsics.checkNotNullExpressionValue(item, "cacheItem");
                            addRecords(result, map, item, wx_image_cache, suffix);
                        } else if (item.fileNames != null) {
                            Intrinsics.checkNotNullExpressionValue(item, "cacheItem");
                            addFilePaths(result, map, item, wx_image_cache, suffix);
                        }

                        // The category is set after the files are added and uses the type already
                        // normalized from 0 to 1.
                        suffix.setCategory(item.type);
                        // The node joins the map and the session after its files are processed, so
                        // a category 145 bucket created by this child comes before this node in
                        // getNodes.
                        map.put(mapKey, suffix);
                        result.getNodes().add(suffix);
                    } else {
                        if (item.records != null) {
                            Intrinsics.checkNotNullExpressionValue(item, "cacheItem");
                            addRecords(result, map, item, wx_image_cache, suffix);
                        } else if (item.fileNames != null) {
                            Intrinsics.checkNotNullExpressionValue(item, "cacheItem");
                            addFilePaths(result, map, item, wx_image_cache, suffix);
                        }
                    }
                } catch (Throwable th) {
                    // entries that fail are skipped
                }
            }
            map.clear();
        }
    }

    /**
     * Builds one leaf per record of cacheItem and attaches it to suffix, or to the shared bucket
     * when wx_image_cache is set and the record path lacks ".jpg". Each added leaf's size is added
     * to its parent and to the session total.
     */
    public final void addRecords(CleanSession result,
                            ConcurrentHashMap<String, JunkNode> map,
                            ScanEntry cacheItem,
                            boolean wx_image_cache,
                            JunkNode suffix) {
        Set<ScanRecord> records = cacheItem.records;
        if (records == null) return;

        for (ScanRecord record : records) {
            try {
                // Each record runs in its own try, so a failing record is skipped and the records
                // already added stay in place.
                if (record == null) continue;

                // Paths already scanned or cached are skipped, as are ".nomedia" files.
                String record_path = record.filePath;


                if (ScanCache.INSTANCE.isScanned(record_path)
                        || ScanCache.INSTANCE.isCachedPath(record_path)
                        || StringsKt.endsWith(record.filePath,
                        ".nomedia", false)) {
                    continue;
                }

                // The leaf copies identity fields such as id, path and state from the child entry,
                // but takes its time, title and description from the record.
                JunkNode junk_child = new JunkNode();

                junk_child.setTimestamp(record.time);
                junk_child.setExtension(cacheItem.normalizedName);
                junk_child.setTypeCode(suffix.getTypeCode());
                junk_child.setId(cacheItem.id);
                junk_child.setSelected(cacheItem.selected);
                junk_child.setStatus(cacheItem.state);
                junk_child.setCount(23);
                junk_child.setPath(cacheItem.filePath);
                junk_child.setChecked(cacheItem.checked);
                junk_child.setTitle(record.title);
                junk_child.setDescription(record.title);
                junk_child.setSelectable(true);
                // The leaf keeps its file path in aliasOverride, as JunkNode.build does.
                junk_child.setAliasOverride(record.filePath);

                // The size comes from the record as stored; no file is read here, unlike
                // addFilePaths.
                long fileSize = record.size;
                junk_child.setSizeText(FileSize.format(fileSize));
                junk_child.setSize(fileSize);


                // A child's cleanableSize equals its size only under a directory entry. Otherwise it is
                // 0.
                if (cacheItem.isFolder) {
                    junk_child.setCleanableSize(fileSize);
                } else {
                    junk_child.setCleanableSize(0L);
                }

                // wx_image_cache was decided once per child from the child's own path and type
                // 131; the ".jpg" test below then sorts the individual records.
                if (wx_image_cache) {
                    // This is the record's path, so the test below is made for each record on
                    // its own.
                    String path = record.filePath;
                    Intrinsics.checkNotNull(path);
                    // This is a case-sensitive substring test, so "a.jpg.tmp" contains ".jpg" and
                    // stays under suffix, while "a.JPG" goes to the bucket.
                    if (!StringsKt.contains(path, ".jpg", false)) {
                        String abbrev2 = "";
                        Intrinsics.checkNotNullParameter(abbrev2, "abbrev");
                        // The bucket key is always "_145" because the prefix is empty.
                        String str2 = abbrev2 + '_' + 145;
                        JunkNode junk_suffix = map.get(str2);
                        // The first qualifying record under this top-level entry creates the
                        // bucket and takes its fields from that record's child entry; later
                        // records from any child reuse it.
                        if (junk_suffix == null) {
                            junk_suffix = new JunkNode();
                            junk_suffix.setTimestamp(record.time);
                            junk_suffix.setTypeCode(suffix.getTypeCode());
                            junk_suffix.setExtension(cacheItem.normalizedName);
                            junk_suffix.setPath(cacheItem.filePath);
                            junk_suffix.setId(cacheItem.id);
                            junk_suffix.setSelected(cacheItem.selected);
                            junk_suffix.setStatus(cacheItem.state);
                            junk_suffix.setCount(23);
                            junk_suffix.setSelectable(cacheItem.readable);
                            junk_suffix.setChecked(cacheItem.checked);

                            // The bucket starts at 0; the per-file cleanableSize additions below
                            // go to the bucket.
                            junk_suffix.setCleanableSize(0L);

                            junk_suffix.setCategory(145);

                            if (junk_suffix.getChildren() == null) {
                                junk_suffix.setChildren(new ArrayList<JunkNode>());
                            }
                            map.put(str2, junk_suffix);
                            // The bucket joins the session as soon as it is created, ahead of the
                            // group node whose record triggered it.
                            result.getNodes().add(junk_suffix);
                        }

                        ArrayList<JunkNode> children = junk_suffix.getChildren();
                        Intrinsics.checkNotNull(children);
                        children.add(junk_child);

                        junk_child.setParent(junk_suffix);

                        // Size and cleanable size go to the bucket and to the session. For
                        // example, a 4096-byte record under a directory entry adds 4096 to the
                        // bucket size, the total, the bucket cleanableSize and the cleanable size.
                        junk_suffix.setSize(junk_suffix.getSize() + fileSize);
                        result.setTotalSize(result.getTotalSize() + fileSize);

                        if (cacheItem.isFolder) {
                            junk_suffix.setCleanableSize(junk_suffix.getCleanableSize() + fileSize);
                            result.setCleanableSize(result.getCleanableSize() + fileSize);
                        }
                        // Skipping the accounting below means a record's size is counted once,
                        // under the bucket.
                        continue;
                    }
                }

                // Normal path example: a 1000-byte record in a non-folder entry raises suffix size
                // and the session total by 1000 and leaves both cleanable sizes unchanged.
                ArrayList<JunkNode> children2 = suffix.getChildren();
                Intrinsics.checkNotNull(children2);
                children2.add(junk_child);
                junk_child.setParent(suffix);

                if (cacheItem.isFolder) {
                    suffix.setCleanableSize(suffix.getCleanableSize() + fileSize);
                    result.setCleanableSize(result.getCleanableSize() + fileSize);
                }

                suffix.setSize(suffix.getSize() + fileSize);
                result.setTotalSize(result.getTotalSize() + fileSize);

            } catch (Throwable th) {
                // records that fail are skipped
            }
        }
    }

        /**
         * Applies the same grouping as addRecords, but each leaf starts from a bare path, so its
         * name, size and timestamp are read from the file system here, while the lock is held.
         */
        public final void addFilePaths(CleanSession result,
                                  ConcurrentHashMap<String, JunkNode> map,
                                  ScanEntry cacheItem,
                                  boolean wx_image_cache,
                                  JunkNode junk_suffix) {
            Set<String> filePaths = cacheItem.fileNames;
            // The caller calls this only when fileNames is non-null; a null set would throw here,
            // outside the per-file try, and be absorbed by the handler in collectItems.
            Intrinsics.checkNotNull(filePaths);

            for (String filePath : filePaths) {
                try {
                    if (filePath == null) continue;

                    if (ScanCache.INSTANCE.isScanned(filePath)
                            || ScanCache.INSTANCE.isCachedPath(filePath)
                            || StringsKt.endsWith(filePath,
                            ".nomedia", false)) {
                        continue;
                    }

                    JunkNode junk_child = new JunkNode();

                    junk_child.setExtension(cacheItem.normalizedName);
                    junk_child.setTypeCode(junk_suffix.getTypeCode());
                    junk_child.setId(cacheItem.id);
                    junk_child.setSelected(cacheItem.selected);
                    junk_child.setStatus(cacheItem.state);
                    junk_child.setCount(23);
                    junk_child.setPath(cacheItem.filePath);
                    junk_child.setChecked(cacheItem.checked);
                    // The title is the file name taken from the path, but the description is the
                    // child entry's path, not the file's; addRecords uses the record title for
                    // both.
                    String displayName = FilePaths.INSTANCE.getInstance().getFileName(filePath);
                    junk_child.setTitle(displayName);

                    String path = junk_child.getPath();
                    junk_child.setDescription(path != null ? path : "");
                    junk_child.setSelectable(true);
                    // The file's own path is kept in aliasOverride, because path holds the child
                    // entry's path.
                    junk_child.setAliasOverride(filePath);

                    File file = new File(filePath);

                    // The size is computed from disk through
                    // FileSystemHelper.CacheCleaner.computeSize with a second argument of 0, so
                    // each file costs I/O.
                    long fileSize = FileSystemHelper.CacheCleaner.INSTANCE.computeSize(file, 0);
                    junk_child.setSizeText(FileSize.format(fileSize));
                    // For a file that no longer exists, java.io.File.lastModified returns 0, which
                    // then becomes the leaf's timestamp.
                    long lastModified = file.lastModified();
                    junk_child.setTimestamp(lastModified);
                    junk_child.setSize(fileSize);

                    if (cacheItem.isFolder) {
                        junk_child.setCleanableSize(fileSize);
                    } else {
                        junk_child.setCleanableSize(0L);
                    }


                    // Uses the same split as addRecords: the test is made on each file's own path,
                    // and only names without ".jpg" go to the bucket.
                    if (wx_image_cache) {
                        String path2 = filePath;
                        Intrinsics.checkNotNull(path2);
                        // As in addRecords, the test uses each file's own path.
                        if (!StringsKt.contains(path2, ".jpg", false)) {
                            String abbrev2 = "";
                            Intrinsics.checkNotNullParameter(abbrev2, "abbrev");
                            String str2 = abbrev2 + '_' + 145;
                            // The bucket uses the same "_145" key as addRecords, so leaves from
                            // records and from file names under one top-level entry land in a
                            // single bucket.
                            JunkNode junk_image = map.get(str2);
                            if (junk_image == null) {
                                junk_image = new JunkNode();
                                junk_image.setExtension(cacheItem.normalizedName);
                                junk_image.setTypeCode(junk_suffix.getTypeCode());
                                junk_image.setId(cacheItem.id);
                                junk_image.setSelected(cacheItem.selected);
                                junk_image.setStatus(cacheItem.state);
                                junk_image.setCount(23);
                                junk_image.setSelectable(cacheItem.readable);
                                junk_image.setPath(cacheItem.filePath);
                                junk_image.setChecked(cacheItem.checked);

                                // As in addRecords, the bucket's cleanableSize starts at 0, and the
                                // per-file cleanableSize additions go to the bucket.
                                junk_image.setCleanableSize(0L);

                                junk_image.setCategory(145);
                                if (junk_image.getChildren() == null) {
                                    junk_image.setChildren(new ArrayList<>());
                                }

                                map.put(str2, junk_image);
                                // As in addRecords, the bucket joins the session at creation,
                                // ahead of the group node being built.
                                result.getNodes().add(junk_image);
                            }


                            ArrayList<JunkNode> children = junk_image.getChildren();
                            Intrinsics.checkNotNull(children);
                            children.add(junk_child);

                            junk_child.setParent(junk_image);

                            junk_image.setSize(junk_image.getSize() + fileSize);
                            // setTotalSize
                            result.setTotalSize(result.getTotalSize() + fileSize);

                            // The cleanableSize increment goes to the bucket, where the child sits.
                            if (cacheItem.isFolder) {
                                junk_image.setCleanableSize(junk_image.getCleanableSize() + fileSize);
                                result.setCleanableSize(result.getCleanableSize() + fileSize);
                            }
                            // Skipping the group accounting below keeps each file's size counted
                            // once, under the bucket.
                            continue;
                        }
                    }

                    // Non-bucket path: the leaf is attached to the group node passed in.
                    ArrayList<JunkNode> children = junk_suffix.getChildren();
                    Intrinsics.checkNotNull(children);
                    children.add(junk_child);

                    junk_child.setParent(junk_suffix);

                    // The total always grows by the file size, while cleanable sizes grow only for
                    // folder entries; for example, a 2048-byte file under a folder adds 2048 to
                    // all four sums.
                    junk_suffix.setSize(junk_suffix.getSize() + fileSize);
                    result.setTotalSize(result.getTotalSize() + fileSize);

                    if (cacheItem.isFolder) {
                        junk_suffix.setCleanableSize(junk_suffix.getCleanableSize() + fileSize);
                        result.setCleanableSize(result.getCleanableSize() + fileSize);
                    }
                } catch (Throwable th) {
                    // files that fail are skipped
                }
            }
        }

}
