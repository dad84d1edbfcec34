/*
 * Serializable holder for one clean session: a node list, a string set, two byte totals, counts, a
 * summary and an int limit. Many getters and setters are aliases over the same few fields. For
 * example, setType, setTypeIndex, setSessionType, setStatus and setLimit all write limit.
 * getItems, getNodes, getItemList and getGroups all return the one items list.
 */
package app.clean.junk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class CleanSession implements Serializable {
    /**
     * setItems, setNodes and setGroups replace this reference without copying it, so the caller's
     * list becomes the session's list. Serializing a session also serializes these nodes, so
     * JunkNode objects must be serializable.
     */
    public ArrayList<JunkNode> items = new ArrayList<>();
    /**
     * Starts at 1000 and is overwritten by any of the type and status setters.
     */
    public int limit = 1000;
    /**
     * The same set is returned as path set, aliases and package names, so entries of all three
     * kinds share one collection and one duplicate check.
     */
    public HashSet<String> pathSet = new HashSet<>();
    /**
     * Also read and written as the cleanable size.
     */
    public long selectedSize;
    /**
     * Also read and written through getSize and setSize.
     */
    public long totalSize;
    public int category;
    /**
     * Kept apart from fileCount; getItemCount returns this field, not fileCount.
     */
    public int count;
    public int fileCount;
    /**
     * Starts empty rather than null; getSubtitle returns this same value.
     */
    public String summary = "";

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

    // The node list under the workers' names.
    public final ArrayList<JunkNode> getNodes() {
        return items;
    }

    public final void setNodes(ArrayList<JunkNode> list) {
        items = list;
    }

    public final ArrayList<JunkNode> getItemList() {
        return items;
    }

    public final ArrayList<JunkNode> getGroups() {
        return items;
    }

    public final void setGroups(ArrayList<JunkNode> list) {
        items = list;
    }

    // Aliases and package names are collected in pathSet.
    public final HashSet<String> getAliases() {
        return pathSet;
    }

    public final HashSet<String> getPackageNames() {
        return pathSet;
    }

    // The session's type (its group id 1000~1038) is the limit.
    public final void setType(int type) {
        limit = type;
    }

    public final void setTypeIndex(int type) {
        limit = type;
    }

    public final void setSessionType(int type) {
        limit = type;
    }

    public final void setStatus(int type) {
        limit = type;
    }

    public final long getSize() {
        return totalSize;
    }

    public final void setSize(long size) {
        totalSize = size;
    }

    public final long getCleanableSize() {
        return selectedSize;
    }

    public final void setCleanableSize(long size) {
        selectedSize = size;
    }

    public final int getCategory() {
        return category;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getItemCount() {
        return count;
    }

    public final int getFileCount() {
        return fileCount;
    }

    public final void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getSubtitle() {
        return summary;
    }
}
