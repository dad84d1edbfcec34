/*
 * Receives the total bytes deleted when a GarbageCleaner run finishes.
 */
package app.garbage.scan;

public interface CleanupListener {
    void add(long deleteTotalSize);
}
