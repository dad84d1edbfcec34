package app.cache2;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TypedScanResult {
    public final int type;
    /** The type id again, under the names the album and deep-clean workers read. */
    public final int kind;
    public final int scanType;
    /** Smallest file size counted by this result; the deep-clean worker raises it to the configured large-file size. */
    public long limit;
    /** CleanContext flag stamped on the result before it is dispatched. */
    public int flag;
    public long total;
    public int count;
    public ScanEntry entry;

    public ArrayList<ScanEntry> items = new ArrayList<>();

    public HashMap<Long, ArrayList<ScanEntry>> groups = new HashMap<>();

    public TypedScanResult(int type) {
        this.type = type;
        this.kind = type;
        this.scanType = type;
    }

    public final void setItems(ArrayList<ScanEntry> items) {
        // Rejects null. The given list is stored as is, not copied.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    /**
     * Equality and hash use only the type, so results with different items, groups or totals still
     * compare equal. A set holds at most one result per type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TypedScanResult)) {
            return false;
        } else if (this.type != ((TypedScanResult) o).type) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        return "TypedScanResult(type=" + this.type + ')';
    }
}
