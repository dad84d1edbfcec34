/*
 * Finds sets of near-identical images among scanned entries and returns them as a tree: a root,
 * then one group per set, then one child per image. build first keeps entries that pass
 * containsKeyword and extracts a feature for each path. It compares pairs that have equal
 * dimensions by histogram correlation, merges sets that share an image, and refreshes sizes and
 * dates from disk. The tree is then built and sorted with sortItems. cancel only stops the feature
 * loop; features already gathered are still compared. build returns null when there is no app
 * context or no set is found.
 */
package app.album.similar;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.image.model.Correlation;
import app.image.model.ImageFeature;
import app.image.model.ImageItem;
import app.image.model.ImageUtils;
import app.cache2.ScanEntry;
import app.scan.model2.ScanCollection;
import app.util5.DateUtils;
import app.clean.junk.AppContext;

public final class SimilarImageAlbum extends CacheItemFilter {
    @Override
    public void cancel() {
        // The feature loop in build checks this flag, so cancel stops it.
        this.cancelled = true;
    }

    @Override
    public ScanEntry build(ArrayList<ScanEntry> cacheItems) {
        this.cancelled = false;
        // Returns null before any filtering or feature work if there is no app context.
        if (AppContext.Companion.get() == null) {
            return null;
        }
        ArrayList<ScanEntry> list = new ArrayList<>();
        Iterator it = cacheItems.iterator();
        while (it.hasNext()) {
            ScanEntry entry = (ScanEntry) it.next();
            if (containsKeyword(entry.filePath)) {
                list.add(entry);
            }
        }
        // Copies the path, size and timestamp into ImageItem objects, which the comparison and
        // grouping steps work on.
        ArrayList collection = new ArrayList();
        for (ScanEntry item : list) {
            ImageItem imageItem = new ImageItem();
            imageItem.dateModified = item.timestamp;
            imageItem.filePath = item.filePath;
            imageItem.fileSize = item.size;
            collection.add(imageItem);
        }
        ScanCollection scanCollection;
        ArrayList<ScanCollection> scanResultList = new ArrayList<>();
        HashSet visited = new HashSet();
        HashMap scanCollectionHashMap = new HashMap();
        HashMap imageItemMap = new HashMap();
        int size = collection.size();
        // The cancel flag is checked before each extraction, so a cancel keeps the features
        // gathered so far and still compares them.
        for (int i = 0; i < size; i++) {
            if (this.cancelled) {
                break;
            }
            ImageItem imageItem = (ImageItem) collection.get(i);
            if (!TextUtils.isEmpty(imageItem.filePath)) {
                // A failed extraction skips that path silently. An item with a null feature is
                // stored in imageItemMap but is never compared, because comparison only walks the
                // feature map's keys.
                try {
                    ImageFeature feature = ImageUtils.extractFeature(imageItem.filePath);
                    if (feature != null) {
                        scanCollectionHashMap.put(imageItem.filePath, feature);
                    }
                    imageItemMap.put(imageItem.filePath, imageItem);
                } catch (Exception ignored) {
                }
            }
        }
        // With fewer than two features there is nothing to compare, so scanResultList stays empty
        // and build returns null.
        if (scanCollectionHashMap.size() > 1) {
            ArrayList paths = new ArrayList();
            paths.addAll(scanCollectionHashMap.keySet());
            int pathCount = paths.size();
            for (int i = 0; i < pathCount; i++) {
                String source = (String) paths.get(i);
                // Each path not yet visited starts a group and is compared only with later paths.
                // Matched paths are not marked visited, so they can start their own group later.
                // For example, if A matches B and B matches C but A does not match C, the groups
                // are {A,B} and {B,C}; the merge step below joins them.
                if (!TextUtils.isEmpty(source) && !visited.contains(source)) {
                    scanCollection = new ScanCollection();
                    scanCollection.items.add((ImageItem) imageItemMap.get(source));
                    visited.add(source);
                    ImageFeature imageFeature = (ImageFeature) scanCollectionHashMap.get(source);
                    for (int j = i + 1; j < pathCount; j++) {
                        String compared = (String) paths.get(j);
                        if (!TextUtils.isEmpty(compared) && !visited.contains(compared)) {
                            ImageFeature comparedFeature = (ImageFeature) scanCollectionHashMap.get(compared);
                            // Images with different width or height are never compared. Histograms
                            // that are null or of unequal length count as not similar.
                            if (imageFeature.width == comparedFeature.width && imageFeature.height == comparedFeature.height) {
                                boolean similar;
                                Correlation correlation;
                                int[] originPixels = imageFeature.histogram;
                                int[] comparedPixels = comparedFeature.histogram;
                                if (originPixels == null || comparedPixels == null || originPixels.length != comparedPixels.length) {
                                    similar = false;
                                } else {
                                    correlation = new Correlation(originPixels, comparedPixels);
                                    similar = correlation.correlation >= 0.99d;
                                }
                                if (similar) {
                                    scanCollection.items.add((ImageItem) imageItemMap.get(compared));
                                }
                            }
                        }
                    }
                    // A group holding only its starting image has no match and is dropped.
                    if (scanCollection.items.size() > 1) {
                        scanResultList.add(scanCollection);
                    }
                }
            }
            // Merge groups that share an image into the group seen first
            ArrayList<ScanCollection> combineCoincideScanCollection = new ArrayList<>();
            // Maps each path to the merged group that now holds it. The first item of a group
            // found in this map picks the merge target.
            HashMap map = new HashMap();
            if (scanResultList.size() > 0) {
                int resultCount = scanResultList.size();
                for (int i = 0; i < resultCount; i++) {
                    ScanCollection origin = (ScanCollection) scanResultList.get(i);
                    boolean checkConflict = false;
                    ScanCollection coincide = null;
                    for (ImageItem item : origin.items) {
                        coincide = (ScanCollection) map.get(item.filePath);
                        if (coincide != null) {
                            checkConflict = true;
                            break;
                        }
                    }
                    if (!checkConflict) {
                        combineCoincideScanCollection.add(origin);
                        for (ImageItem item : origin.items) {
                            map.put(item.filePath, origin);
                        }
                    } else if (coincide != null) {
                        // Adds only the paths the target group lacks. With {A,B} kept and {B,C}
                        // arriving, B is found, C is appended, and the kept group becomes {A,B,C}.
                        for (ImageItem temp : origin.items) {
                            boolean coincideItem = false;
                            for (ImageItem existing : coincide.items) {
                                if (temp.filePath.equals(existing.filePath)) {
                                    coincideItem = true;
                                    break;
                                }
                            }
                            if (!coincideItem) {
                                coincide.items.add(temp);
                            }
                        }
                        // All paths of the merged group now point at the target group, so later
                        // overlapping groups join it too.
                        for (ImageItem item : origin.items) {
                            map.put(item.filePath, coincide);
                        }
                    }
                }
            }
            if (combineCoincideScanCollection.size() > 0) {
                for (ScanCollection combined : combineCoincideScanCollection) {
                    for (ImageItem imageItem : combined.items) {
                        // The size and modified time are read from disk where the file exists. A
                        // missing file keeps the values from the scan.
                        File file = new File(imageItem.filePath);
                        if (file.exists()) {
                            imageItem.fileSize = file.length();
                            imageItem.dateModified = file.lastModified();
                        }
                    }
                }
            }
            // From here on only the merged groups are used.
            scanResultList = combineCoincideScanCollection;
        }
        if (scanResultList.isEmpty()) {
            return null;
        }
        ScanEntry root = new ScanEntry();
        root.children = new ArrayList();
        root.summary = "str_res_alis_similar_image";
        root.type = 34;
        root.readable = false;
        root.size = 0;
        root.hasSize = false;
        root.hidden = false;
        Iterator groups = scanResultList.iterator();
        while (groups.hasNext()) {
            ScanCollection result = (ScanCollection) groups.next();
            ScanEntry group = new ScanEntry();
            group.hasSize = false;
            group.hidden = false;
            group.type = 37;
            group.size = 0;
            root.readable = false;
            group.children = new ArrayList();
            Iterable<ImageItem> iterable = result.items;
            for (ImageItem image : iterable) {
                ScanEntry child = new ScanEntry();
                child.hasSize = false;
                child.hidden = false;
                String filePath = image.filePath;
                child.filePath = filePath;
                child.readable = true;
                // The child size is the possibly refreshed file size, and it is added to the group
                // total.
                long fileSize = child.size = image.fileSize;
                child.type = 35;
                child.timestamp = image.dateModified;
                group.size = group.size + fileSize;
                group.children.add(child);
            }
            if (!group.children.isEmpty()) {
                // The group is dated by its earliest image
                long earliest = 0L;
                for (ScanEntry child : group.children) {
                    // A zero value counts as unset, so it is replaced by the next timestamp. For
                    // timestamps 0, 500, 300, the value becomes 500 and then 300.
                    if (earliest == 0L) {
                        earliest = child.timestamp;
                        continue;
                    }
                    if (earliest > child.timestamp) {
                        earliest = child.timestamp;
                    }
                }
                group.timestamp = earliest;
                group.summary = DateUtils.DateFormatter.INSTANCE.format(group.timestamp);
                // Only groups that have children are added to the root and counted in its size.
                root.size = root.size + group.size;
                root.children.add(group);
            }
        }
        // The groups are ordered with the inherited sortItems before the root is returned.
        sortItems(root.children);
        return root;
    }
}
