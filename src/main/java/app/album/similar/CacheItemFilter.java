/*
 * Shared base for album builders. It offers a path check against the camera keyword list and an
 * in-place sort by timestamp, and it holds a public cancelled flag for subclasses to set and poll.
 */
package app.album.similar;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.cache2.ScanEntry;
import app.cleaner.scan.CameraPaths;
import app.album.AlbumBuilder;

public abstract class CacheItemFilter implements AlbumBuilder {
    public boolean cancelled;

    /**
     * Returns true when the path contains any keyword, matching case-sensitively. Null or empty
     * paths give false, and every keyword is still checked after a match.
     */
    public final boolean containsKeyword(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean matches = false;
        for (String keyword : CameraPaths.lazyPaths.getValue()) {
            Intrinsics.checkNotNull(str);
            if (StringsKt.contains(str, keyword, false)) {
                matches = true;
            }
        }
        return matches;
    }

    public final void sortItems(ArrayList<ScanEntry> items) {
        // A null or empty list is left as is.
        if (items == null || items.isEmpty()) {
            return;
        }
        CollectionsKt.sortWith(items, new Comparator<ScanEntry>() {
            @Override
            public int compare(ScanEntry a, ScanEntry b) {
                // Oldest first by timestamp (the last-modified time). A pair with a null entry counts as equal.
                return (a == null || b == null) ? 0 : Long.compare(a.timestamp, b.timestamp);
            }
        });
    }
}
