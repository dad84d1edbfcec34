/*
 * Adds scan start, per-path progress and per-source success callbacks to CleanListener.
 */
package app.media.cleaner;

import app.cache.CacheSource;
import app.clean.model.CleanListener;

public interface ScanListener extends CleanListener {

    public void onStart();

    public void onProgress(String localpath, long key);

    public void onSourceResult(CacheSource source, long key, boolean isOk);
}
