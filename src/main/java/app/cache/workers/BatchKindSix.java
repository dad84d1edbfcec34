package app.cache.workers;

import sdk.cache.io.util.Call;
import app.core.security.util.StringDecoder;

/**
 * Batch type 6 implementation for {@link BatchUploader}.
 */
public class BatchKindSix extends BatchUploader {

    /**
     * Factory method to create a new instance of this batch kind.
     *
     * @return a new BatchKindSix instance
     */
    public static BatchKindSix create() {
        return new BatchKindSix();
    }

    @Override
    public String getName() {
        // This is also the worker thread name. It is called from the superclass constructor before
        // this class's fields are set.
        return StringDecoder.decode("DhMQKxYW");
    }

    @Override
    public String getStorageKey() {
        // Shared prefix plus a suffix specific to this kind, so each kind persists to its own
        // store.
        return Call.getPrefix()
                + StringDecoder.decode("PQ==")
                + StringDecoder.decode("DhMrBwstD24=");
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode("DhMQBwEZ");
    }

    @Override
    public int getVersion() {
        return 6;
    }
}
