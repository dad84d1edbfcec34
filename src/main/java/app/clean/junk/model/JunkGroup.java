/*
 * Mutable scan-result group: a list of JunkNode children with byte totals, display text, an icon,
 * a view type and a sort order. Many alias accessors write the same few fields. title takes name,
 * alias, label and resource-key values. description takes subtitle and summary values. key takes
 * the abbreviation. hasCleanable and isAllCleanable read items and the sizes to decide selection
 * state, and DisplayGroupProcessor uses sortOrder as the type it groups by.
 */
package app.clean.junk.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class JunkGroup {
    /**
     * Stays null until set; hasCleanable checks for null before any iteration.
     */
    public ArrayList<JunkNode> items;
    public long totalSize;
    public long selectedSize;
    public long extraSize;
    public String title;
    /**
     * DisplayGroupProcessor matches this value against its type list and map, and uses it to key
     * parents.
     */
    public int sortOrder;
    public Drawable icon;
    public String description;
    public int viewType;
    public String key;
    /**
     * Group kind set by the workers (101 for the scan groups); separate from sortOrder.
     */
    public int type;
    /**
     * Content category of the group's files (e.g. 145 for the WeChat image cache).
     */
    public int category;
    public int count;
    public int fileCount;
    public int selectedCount;
    public long timestamp;

    /**
     * Defaults: sortOrder 1000, empty description and view type 2. items and title stay null.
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
     * Null or empty items give false even when totalSize is positive. Otherwise a positive
     * totalSize is enough. At zero total, one child whose containsCleanable is true still gives
     * true. For example, totalSize 0 with children [a, b] and b cleanable returns true.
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
     * hasCleanable runs first, which also guarantees items is non-null and non-empty for the loop
     * below.
     */
    public final boolean isAllCleanable() {
        if (!hasCleanable()) {
            return false;
        }
        // Fast path: total 500 and selected 500 returns true without visiting children. Total 500
        // and selected 200 falls through to the per-child check.
        if (totalSize > 0 && totalSize == selectedSize) {
            return true;
        }
        // A single unselected child makes the group not fully selected.
        for (JunkNode junkNode : items) {
            if (!junkNode.isSelected()) {
                return false;
            }
        }
        return true;
    }

    // Size: totalSize.
    public final long getSize() {
        return totalSize;
    }

    public final void setSize(long j) {
        totalSize = j;
    }

    public final void setTotal(long j) {
        totalSize = j;
    }

    // The sort order doubles as the group id reported to onGroupFound.
    public final int getId() {
        return sortOrder;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int i) {
        type = i;
    }

    public final void setGroupType(int i) {
        type = i;
    }

    public final int getKind() {
        return type;
    }

    public final void setKind(int i) {
        type = i;
    }

    public final int getCategory() {
        return category;
    }

    public final void setCategory(int i) {
        category = i;
    }

    // The name, alias, label and resource key are the title ("str_res_alis_*" key or text).
    public final String getName() {
        return title;
    }

    public final void setName(String str) {
        title = str;
    }

    public final String getAlias() {
        return title;
    }

    public final void setAlias(String str) {
        title = str;
    }

    public final void setLabel(String str) {
        title = str;
    }

    public final void setTitleKey(String str) {
        title = str;
    }

    public final void setResourceKey(String str) {
        title = str;
    }

    public final void setScanType(String str) {
        title = str;
    }

    public final void setDescriptionKey(String str) {
        description = str;
    }

    public final void setSubtitle(String str) {
        description = str;
    }

    public final void setSummary(String str) {
        description = str;
    }

    // The abbreviation a group is collected under is its key.
    public final void setAbbrev(String str) {
        key = str;
    }

    public final void setAbbreviation(String str) {
        key = str;
    }

    public final ArrayList<JunkNode> getChildren() {
        return items;
    }

    public final void setChildren(ArrayList<JunkNode> arrayList) {
        items = arrayList;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int i) {
        count = i;
    }

    public final int getFileCount() {
        return fileCount;
    }

    public final void setFileCount(int i) {
        fileCount = i;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    public final void setSelectedCount(int i) {
        selectedCount = i;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long j) {
        timestamp = j;
    }

    public final void setReserved(int i) {
    }
}
