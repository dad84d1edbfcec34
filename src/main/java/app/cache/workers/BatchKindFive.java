package app.cache.workers;

import sdk.cache.io.util.Call;
import app.core.security.util.StringDecoder;

/**
 * Batch type implementation 5 for use with {@link BatchUploader}.
 */
public class BatchKindFive extends BatchUploader {

    /**
     * Static factory method to create an instance.
     */
    public static BatchKindFive create() {
        return new BatchKindFive();
    }

    /**
     * Returns the name identifier for this batch type.
     */
    public String getName() {
        // This is also the worker thread name. It is called during superclass construction, before
        // this class's fields are set.
        return StringDecoder.decode("AQ0rBwE=");
    }

    /**
     * Constructs and returns the storage key used for this batch type.
     */
    public String getStorageKey() {
        // Shared prefix plus a suffix specific to this kind, keeping its stored reports apart from
        // other kinds.
        return Call.getPrefix()
                + StringDecoder.decode("PQ==")
                + StringDecoder.decode("AQ0rBwstD24=");
    }

    /**
     * Returns the upload endpoint for this batch type.
     */
    public String getEndpoint() {
        return StringDecoder.decode("AQ0aBwEZ");
    }

    /**
     * Returns the version identifier for this batch type.
     */
    public int getVersion() {
        return 5;
    }
}
