/*
 * Builds one root entry of per-day groups from the entries that are on a camera path and that
 * ImageUtils.isBlank accepts. Each accepted entry joins its day's group and adds its size to both
 * the group and the root. The groups are attached to the root at the end.
 */
package app.album.similar;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import app.cache2.ScanEntry;
import app.image.model.ImageUtils;
import app.clean.junk.AppContext;
import app.util5.DateUtils;

public final class ItemMerger extends CacheItemFilter {
    @Override
    public void cancel() {
        // The build loop polls this once per entry, so a running build stops after its current
        // entry.
        cancelled = true;
    }

    @Override
    public ScanEntry build(ArrayList<ScanEntry> items) {
        ScanEntry merged;
        ScanEntry imageItem;
        Intrinsics.checkNotNullParameter(items, "cacheItems");
        // Cleared on entry so that a cancel left over from an earlier build does not stop this
        // one.
        cancelled = false;
        // Returns null while the app has no context.
        if (AppContext.context() == null) {
            return null;
        }
        ArrayList<ScanEntry> cameraItems = new ArrayList<ScanEntry>();
        for (ScanEntry item : items) {
            if (containsKeyword(item.filePath)) {
                cameraItems.add(item);
            }
        }
        merged = new ScanEntry();
        merged.selected = false;
        merged.expanded = false;
        merged.size = 0;
        merged.summary = "str_res_alis_dim_image";
        merged.type = 49;
        merged.readable = false;
        merged.children = new ArrayList<ScanEntry>();
        // A TreeMap keeps the groups in ascending key order, which is the order they are attached
        // to the root.
        TreeMap<String, ScanEntry> groups = new TreeMap<String, ScanEntry>();
        try {
            for (ScanEntry item : cameraItems) {
                if (cancelled) {
                    break;
                }
                if (ImageUtils.isBlank(item.filePath)) {
                    // Dim images are grouped by the day they were last modified.
                    String key = DateUtils.DateFormatter.INSTANCE.format(item.timestamp);
                    imageItem = groups.get(key);
                    if (imageItem == null) {
                        imageItem = new ScanEntry();
                        imageItem.selected = false;
                        imageItem.expanded = false;
                        imageItem.size = 0;
                        imageItem.summary = key;
                        imageItem.type = 49;
                        imageItem.readable = false;
                        imageItem.children = new ArrayList<ScanEntry>();
                        groups.put(key, imageItem);
                    }
                    // Example: two entries of sizes 3 and 5 with the same day key give one group
                    // of size 8 and a root of size 8.
                    imageItem.size += item.size;
                    if (imageItem.children != null) {
                        imageItem.children.add(item);
                    }
                    merged.size += item.size;
                }
            }
        } catch (Throwable e) {
        }
        // This also runs after a cancel or a swallowed exception, so the root then holds the
        // groups built so far.
        if (merged.children != null) {
            merged.children.addAll(groups.values());
        }
        return merged;
    }
}
