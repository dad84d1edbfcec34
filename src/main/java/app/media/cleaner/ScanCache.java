/*
 * Keeps process-wide sets of scanned paths and cached paths plus a list of seen ids. The
 * collections are static, so every ScanCache instance shares the same data. Each method locks the
 * collection it touches, and add methods skip values already present.
 */
package app.media.cleaner;

import java.util.ArrayList;
import java.util.HashSet;

public final class ScanCache {
	public static final ScanCache INSTANCE = new ScanCache();
	
    public final static HashSet<String> scannedPaths = new HashSet<>();
    public final static HashSet<String> cachedPaths = new HashSet<>();
    public static final ArrayList<Long> ids = new ArrayList<>();

    /**
     * Callers read, under the same lock, the paths that RubbishParser records through
     * addScannedPath.
     */
    public final boolean isScanned(String filePath) {
        synchronized(scannedPaths){
        	return scannedPaths.contains(filePath);
        }
    }

    public final void addScannedPath(String filePath) {
        synchronized(scannedPaths){
        	if(!scannedPaths.contains(filePath)) scannedPaths.add(filePath);
        }
    }

    public final boolean isCachedPath(String filePath) {
        synchronized(cachedPaths){
        	return cachedPaths.contains(filePath);
        }
    }

    public final void addCachedPath(String filePath) {
        synchronized(cachedPaths){
        	if(!cachedPaths.contains(filePath)) cachedPaths.add(filePath);
        }
    }

    /**
     * Empties scanned paths and ids but leaves cachedPaths untouched. The two locks are taken one
     * after the other, not together.
     */
    public final void clear() {
        synchronized(scannedPaths) {
            scannedPaths.clear();
        }
        synchronized(ids){
        	ids.clear();
        }
    }

    public final void addId(long id) {
        synchronized(ids){
        	// contains walks the list and compares boxed Long values, so the duplicate check grows
        	// with the number of stored ids.
        	if(!ids.contains(id)) ids.add(id);
        }
    }

}
