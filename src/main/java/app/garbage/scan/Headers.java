/*
 * Computes the size to show for a scan result, chosen by scan type. Deep clean sums group totals
 * except for two excluded keys. Image takes one group's total. Audio sums item sizes inside every
 * group rather than the group totals. Any other type uses the result's overall total. Missing data
 * gives 0 in each special case.
 */
package app.garbage.scan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.clean.model.ScanType;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import kotlin.jvm.internal.Intrinsics;

public final class Headers {
    /**
     * Written as an extension on ScanProvider; a null provider or null type fails the checks
     * below.
     */
    public static final long getSize(ScanProvider scanProvider, ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanProvider, "<this>");
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        switch (scanType) {
            case DEEP_CLEAN:
                Iterable<JunkGroup> data = scanProvider.getScanResult().getData();
                Object filtered = null;
                if (data != null) {
                    ArrayList cleanableGroups = new ArrayList();
                    ArrayList destination = cleanableGroups;
                    for (Object element : data) {
                        JunkGroup junkGroup = (JunkGroup) element;
                        // memory junk and empty folders are left out of the deep-clean size
                        if (!(Intrinsics.areEqual(junkGroup.getKey(), "str_res_alis_memory_junk") || Intrinsics.areEqual(junkGroup.getKey(), "str_res_alis_empty_folder"))) {
                            destination.add(element);
                        }
                    }
                    filtered = cleanableGroups;
                }
                // Reached only when data was null; an empty filtered list still falls through and
                // sums to 0.
                if (filtered == null) {
                    return 0;
                }
                long totalSize = 0;
                // Example: groups of 100 and 40 plus an excluded empty-folder group of 7 give 140.
                for (JunkGroup cleanableGroup : (List<JunkGroup>) filtered) {
                    totalSize += cleanableGroup.getTotalSize();
                }
                return totalSize;
            case IMAGE:
                Iterable<JunkGroup> imageData = scanProvider.getScanResult().getData();
                JunkGroup imageGroup = null;
                if (imageData != null) {
                    Iterator iterator = imageData.iterator();
                    // Stops at the first match, so later groups with the same sort order are
                    // ignored; if nothing matches, the result is 0.
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        // the image size comes from the group with id 1036
                        if (((JunkGroup) next).getSortOrder() == 1036) {
                            imageGroup = (JunkGroup) next;
                            break;
                        }
                    }
                }
                if (imageGroup == null) {
                    return 0;
                }
                return imageGroup.getTotalSize();
            case AUDIO:
                Iterable<JunkGroup> audioData = scanProvider.getScanResult().getData();
                if (audioData == null) {
                    return 0;
                }
                long audioTotalSize = 0;
                // The group's own total is not used here; its items are summed instead, and a
                // group with null items adds 0.
                for (JunkGroup audioGroup : audioData) {
                    Iterable<JunkNode> items = audioGroup.getItems();
                    long groupSize = 0;
                    if (items != null) {
                        long itemsSize = 0;
                        Iterator itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            // Example: items of 3 and 5 bytes in one group and 2 in another give
                            // 10.
                            itemsSize += ((JunkNode) itemIterator.next()).getTotalSize();
                        }
                        groupSize = itemsSize;
                    }
                    audioTotalSize += groupSize;
                }
                return audioTotalSize;
            default:
                // Every other type, including BIG_FILE, DOCUMENT, DOWNLOAD and QQ, uses the
                // overall total.
                return scanProvider.getScanResult().getTotalSize();
        }
    }
}
