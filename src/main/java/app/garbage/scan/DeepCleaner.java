package app.garbage.scan;

/**
 * Adds nothing to GarbageCleaner; each instance keeps its own listener queue.
 */
public final class DeepCleaner extends GarbageCleaner {
}
