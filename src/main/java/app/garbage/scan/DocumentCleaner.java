package app.garbage.scan;

/**
 * Adds nothing to GarbageCleaner; each instance keeps a separate listener queue.
 */
public final class DocumentCleaner extends GarbageCleaner {
}
