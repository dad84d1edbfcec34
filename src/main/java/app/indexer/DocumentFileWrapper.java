/*
 * Holds the size, last-modified time, MIME type and Uri of one document as an immutable value,
 * with equality, hashing and text built from all four fields. MediaScanner reads its size and time
 * when a scan entry has a Uri.
 */
package app.indexer;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFileWrapper {
    public final long size;
    public final long time;
    public final String mimeType;
    public final Uri uri;

    /**
     * Both mimeType and uri are checked first, so a null for either throws before any field is
     * set; size and lastModified are stored as given, with no range check.
     */
    public DocumentFileWrapper(long size, long lastModified, String mimeType, Uri uri) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.size = size;
        this.time = lastModified;
        this.mimeType = mimeType;
        this.uri = uri;
    }

    /**
     * Only Android's exact directory MIME type for documents matches; any other string, including
     * a different case, counts as a file.
     */
    public final boolean isDirectory() {
        return Intrinsics.areEqual("vnd.android.document/directory", this.mimeType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DocumentFileWrapper)) {
            return false;
        } else {
            DocumentFileWrapper that = (DocumentFileWrapper) other;
            if (this.size != that.size) {
                return false;
            } else if (this.time != that.time) {
                return false;
            } else if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uri, that.uri);
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order equals compares them, so equal wrappers always
        // hash alike.
        int result = Long.hashCode(this.size);
        result = result * 31 + Long.hashCode(this.time);
        result = result * 31 + this.mimeType.hashCode();
        result = result * 31 + this.uri.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DocumentFileWrapper(size=" + this.size + ", time=" + this.time + ", mimeType=" + this.mimeType + ", uri=" + this.uri + ')';
    }
}
