package app.cache5;

import app.net.cipher.BaseRequest;

/** A config request that may carry the module key already held (value); sections with that key are not taken again. */
public abstract class CacheStep extends BaseRequest {
    public Object value;
}
