package app.cache;

/**
 * Tags the origin of a scan result, as passed to onScanResult.
 */
public enum CacheSource {
    CACHE,
    FILE
}
