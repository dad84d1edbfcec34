package app.clean.junk.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class JunkGroup {
    public ArrayList<JunkNode> items;
    public long totalSize;
    public long selectedSize;
    public long extraSize;
    public String title;
    public int sortOrder;
    public Drawable icon;
    public String description;
    public int viewType;
    public String key;

    /**
     * Defaults: sort order 1000, view type 2, empty description. Items and title stay null until
     * set.
     */
    public JunkGroup() {
        sortOrder = 1000;
        description = "";
        viewType = 2;
    }

    public final void setDescription(String str) {
        description = str;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTotalSize(long j) {
        totalSize = j;
    }

    public final void setSelectedSize(long j) {
        selectedSize = j;
    }

    public final ArrayList<JunkNode> getItems() {
        return items;
    }

    public final void setViewType(int i) {
        viewType = i;
    }

    public final int getViewType() {
        return viewType;
    }

    public final void setItems(ArrayList<JunkNode> arrayList) {
        items = arrayList;
    }

    public final void setTitle(String str) {
        title = str;
    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final void setSortOrder(int i) {
        sortOrder = i;
    }

    public final void setIcon(Drawable drawable) {
        icon = drawable;
    }

    public final long getSelectedSize() {
        return selectedSize;
    }

    /**
     * Null or empty items always give false, even with a positive totalSize. Otherwise a positive
     * total suffices, else any cleanable node.
     */
    public final boolean hasCleanable() {
        if (items != null && !items.isEmpty()) {
            if (totalSize > 0L) {
                return true;
            }
            for (JunkNode junkNode : items) {
                if (junkNode.containsCleanable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setExtraSize(long j) {
        extraSize = j;
    }

    public final long getExtraSize() {
        return extraSize;
    }

    public final String getDescription() {
        return description;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setKey(String str) {
        key = str;
    }

    public final String getKey() {
        return key;
    }

    public final Drawable getIcon() {
        return icon;
    }

    /**
     * Requires hasCleanable, which also guarantees items is non-null for the loop below.
     */
    public final boolean isAllCleanable() {
        if (!hasCleanable()) {
            return false;
        }
        // Shortcut when sizes show everything is selected; otherwise every node must be selected
        // individually.
        if (totalSize > 0 && totalSize == selectedSize) {
            return true;
        }
        for (JunkNode junkNode : items) {
            if (!junkNode.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public final void setReserved(int i) {
    }
}
