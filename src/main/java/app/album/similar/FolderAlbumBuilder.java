/*
 * Groups scanned entries into one album entry per parent directory, all under a single root entry.
 * build clears the cancel flag and then walks the input list once. cancel does not end the loop;
 * it only makes each later entry be skipped. The root is still returned, holding the folders
 * grouped up to that point.
 */
package app.album.similar;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import app.cache2.ScanEntry;
import app.util5.FilePaths;

public final class FolderAlbumBuilder extends CacheItemFilter {
    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public ScanEntry build(ArrayList<ScanEntry> cacheItems) {
        this.cancelled = false;
        ScanEntry imageItem = new ScanEntry();
        imageItem.hasSize = false;
        imageItem.hidden = false;
        imageItem.children = new ArrayList();
        imageItem.size = 0;
        imageItem.summary = "str_res_alis_album";
        imageItem.type = 38;
        imageItem.readable = false;
        imageItem.children = new ArrayList();
        // Keyed by the folder string, so the folders are added to the root in ascending string
        // order, whatever order the input list has.
        TreeMap folders = new TreeMap();
        for (ScanEntry entry : cacheItems) {
            // The folder is the name of the directory that holds the image.
            String folder = FilePaths.INSTANCE.getInstance().parentDirOf(entry.filePath);
            // Entries with no parent folder, and every entry after a cancel, are left out of the
            // folder totals and out of the root total.
            if (!TextUtils.isEmpty(folder) && !this.cancelled) {
                ScanEntry folderItem = (ScanEntry) folders.get(folder);
                if (folderItem == null) {
                    folderItem = new ScanEntry();
                    folderItem.hasSize = false;
                    folderItem.hidden = false;
                    folderItem.size = 0;
                    folderItem.summary = folder;
                    folderItem.type = 38;
                    folderItem.readable = false;
                    folderItem.children = new ArrayList();
                    folders.put(folder, folderItem);
                }
                // The folder and the root grow by the same entry size, so the root size always
                // equals the sum of its folders' sizes.
                folderItem.size = folderItem.size + entry.size;
                ArrayList children = folderItem.children;
                if (children != null) {
                    children.add(entry);
                }
                imageItem.size = imageItem.size + entry.size;
            }
        }
        Collection collection = imageItem.children;
        if (collection != null) {
            collection.addAll(folders.values());
        }
        return imageItem;
    }
}
