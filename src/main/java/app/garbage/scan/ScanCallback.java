/*
 * Result callback for a scan: the size on success, or a CleanError on failure.
 */
package app.garbage.scan;

import app.clean.model.CleanError;

public interface ScanCallback {
    void onSuccess(long size);
    void onError(CleanError error);
}
