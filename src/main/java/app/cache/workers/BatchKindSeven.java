package app.cache.workers;

import sdk.cache.io.util.Call;
import app.core.security.util.StringDecoder;

/**
 * BatchKindSeven represents a specific type of batch in the {@link BatchUploader} framework.
 * <p>
 * This class is an extension of {@link BatchUploader} and provides unique implementations for:
 * <ul>
 *     <li>Batch name</li>
 *     <li>Storage key</li>
 *     <li>Endpoint</li>
 *     <li>Version identifier</li>
 * </ul>
 * </p>
 */
public class BatchKindSeven extends BatchUploader {

    /**
     * Factory method to create a new instance of BatchKindSeven.
     *
     * @return new BatchKindSeven instance
     */
    public static BatchKindSeven create() {
        return new BatchKindSeven();
    }

    /**
     * Returns the name of the batch.
     *
     * @return string name
     */
    @Override
    public String getName() {
        // Used as the worker thread name. It is called from the superclass constructor before this
        // class's fields exist, so it must not read them.
        return StringDecoder.decode("AxEZKxYW");
    }

    /**
     * Returns the storage key for persisting batches of type Seven.
     *
     * @return storage key string
     */
    @Override
    public String getStorageKey() {
        // Shared prefix plus a suffix specific to this kind. Stored items of different kinds never
        // mix, and splitBatches reads back only this kind's items.
        return Call.getPrefix()
                + StringDecoder.decode("PQ==")
                + StringDecoder.decode("AxErBwstD24=");
    }

    /**
     * Returns the endpoint to which the batch should be sent.
     *
     * @return endpoint string
     */
    @Override
    public String getEndpoint() {
        return StringDecoder.decode("DxEVBwEZ");
    }

    /**
     * Returns the version of the batch type.
     *
     * @return version number
     */
    @Override
    public int getVersion() {
        // Passed with each upload that splitBatches starts.
        return 7;
    }
}
