/*
 * Contract for scanners that take a scan type and report their results through callbacks.
 */
package app.scan.engine;

import app.cleaner.scan.ScanCallbacks;
import app.clean.model.ScanType;

public interface MediaScanner {
    void checkScanType(ScanType scanType);
    void scan(ScanType scanType, ScanCallbacks callback);
}
