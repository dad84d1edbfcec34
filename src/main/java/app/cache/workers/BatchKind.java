package app.cache.workers;

/**
 * Abstract base class for defining different types of persistent report batches.
 * <p>
 * Each subclass represents a specific kind of batch, identified by a version,
 * a name and a storage key.
 */
public abstract class BatchKind {

    /**
     * Returns the version of this batch kind.
     */
    public abstract int getVersion();

    /**
     * Returns the simple name for this batch kind.
     * Used as the name of the worker thread.
     */
    public abstract String getName();

    /**
     * Returns the storage key used to persist this batch type locally.
     */
    public abstract String getStorageKey();
}
