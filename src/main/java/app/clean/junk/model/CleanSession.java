package app.clean.junk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Serializable, so every field's type must also be serializable for a session to be written out.
 */
public final class CleanSession implements Serializable {
    public ArrayList<JunkNode> items = new ArrayList<>();
    /**
     * Defaults to 1000 until setLimit is called.
     */
    public int limit = 1000;
    public HashSet<String> pathSet = new HashSet<>();
    public long selectedSize;
    public long totalSize;

    public final int getLimit() {
        return limit;
    }

    public final long getSelectedSize() {
        return selectedSize;
    }

    public final void setSelectedSize(long size) {
        selectedSize = size;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setTotalSize(long size) {
        totalSize = size;
    }

    /**
     * Returned directly with no setter; callers add to this set in place.
     */
    public final HashSet<String> getPathSet() {
        return pathSet;
    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final ArrayList<JunkNode> getItems() {
        return items;
    }

    public final void setItems(ArrayList<JunkNode> list) {
        items = list;
    }
}
