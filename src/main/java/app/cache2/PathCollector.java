/*
 * Gathers paths and a running byte total from threads that may call it at once. addPath locks the
 * list and addBytes locks the collector, so these are two separate locks.
 */
package app.cache2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PathCollector {
    public boolean dirty;
    public long totalBytes;

    public final ArrayList<String> paths = new ArrayList<>();

    public final void addPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        synchronized (this.paths) {
            this.paths.add(path);
        }
    }

    public final synchronized void addBytes(long bytes) {
        this.totalBytes += bytes;
    }
}
