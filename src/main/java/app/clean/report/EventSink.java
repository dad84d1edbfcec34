/*
 * Declares the four telemetry callbacks that CleanEventReporter implements: scan start, scan
 * begin, scan end with duration and sizes, and delete.
 */
package app.clean.report;

import app.cache.CacheSource;
import app.clean.model.ScanType;

public interface EventSink {

    void reportScanStart(ScanType scanType);

    void reportScanBegin(ScanType scanType);

    void reportScanEnd(ScanType scanType, boolean isManual, long scanDuration, long totalScanSize, long storageSize);


    void reportDelete(ScanType srcType, boolean fromPP, CacheSource pageName, long cleanTime, long size, long sizeAll);
}
