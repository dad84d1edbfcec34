/*
 * Walks each top-level entry of a scan result and rebuilds its child list so that children with
 * the same title and grouped type appear once. Merging mutates the first child seen for a key:
 * sizes add up, file-name and record sets are unioned, and grandchildren are appended. The rebuilt
 * list comes from a TreeMap, so children end up sorted by key string rather than in scan order.
 */
package app.util5;

import app.cache2.ScanEntry;
import app.cache2.TypedScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * For each entry, folds its children that share a title (abbrev) and a kind class into a single child;
 * the kept child's fileNames (its paths) take in the others'.
 */
public final class CacheMerger {
    public static final void merge(TypedScanResult result) {
        if (result == null) {
            return;
        }
        // Entries whose children list is null are left untouched, and a null entry fails the check
        // below.
        Iterator<ScanEntry> it = result.items.iterator();
        while (it.hasNext()) {
            ScanEntry entry = it.next();
            Intrinsics.checkNotNullExpressionValue(entry, "result");
            ArrayList<ScanEntry> children = entry.children;
            if (children != null) {
                // Keys sort in String order, so uppercase titles come before lowercase ones.
                Map map = new TreeMap();
                for (ScanEntry subItem : children) {
                    String abbrev = subItem.title;
                    if (abbrev == null) {
                        abbrev = "";
                    }
                    int type = subItem.type;
                    Intrinsics.checkNotNullParameter(abbrev, "abbrev");
                    // Types 0, 1 and 2 share one group. For example, title "Cache" with type 1 and
                    // with type 2 both map to key "Cache_0" and merge, while type 3 stays separate
                    // as "Cache_3".
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    String key = abbrev + "_" + type;
                    ScanEntry exiItem = (ScanEntry) map.get(key);
                    if (exiItem == null) {
                        Intrinsics.checkNotNullExpressionValue(subItem, "subItem");
                        map.put(key, subItem);
                    } else {
                        // Sizes are summed, and the later child is left out of the rebuilt list.
                        exiItem.size += subItem.size;
                        Collection collection = subItem.fileNames;
                        if (collection != null && !collection.isEmpty()) {
                            if (exiItem.fileNames == null) {
                                // LinkedHashSet keeps insertion order and skips paths already
                                // present.
                                exiItem.fileNames = new LinkedHashSet();
                            }
                            Set<String> set = exiItem.fileNames;
                            Intrinsics.checkNotNull(set);
                            Set<String> set2 = subItem.fileNames;
                            Intrinsics.checkNotNull(set2);
                            set.addAll(set2);
                        }
                        Collection collection2 = subItem.records;
                        if (collection2 != null && !collection2.isEmpty()) {
                            if (exiItem.records == null) {
                                exiItem.records = new LinkedHashSet();
                            }
                            Set<ScanEntry.ScanRecord> set3 = exiItem.records;
                            Intrinsics.checkNotNull(set3);
                            Set<ScanEntry.ScanRecord> set4 = subItem.records;
                            Intrinsics.checkNotNull(set4);
                            set3.addAll(set4);
                        }
                        Collection collection3 = subItem.children;
                        if (collection3 != null && !collection3.isEmpty()) {
                            if (exiItem.children == null) {
                                exiItem.children = new ArrayList<>();
                            }
                            ArrayList<ScanEntry> arrayList = exiItem.children;
                            Intrinsics.checkNotNull(arrayList);
                            ArrayList<ScanEntry> arrayList2 = subItem.children;
                            Intrinsics.checkNotNull(arrayList2);
                            // Grandchildren are concatenated without being merged among
                            // themselves.
                            arrayList.addAll(arrayList2);
                        }
                    }
                }
                // Only the first child per key survives, now holding the merged data.
                entry.children = new ArrayList<>(map.values());
            }
        }
    }
}
