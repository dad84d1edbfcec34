/*
 * Holds a scan type and its junk groups, and serves them as a scan result by wrapping both in a
 * new LocalDataSource on each request.
 */
package app.query;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.LocalDataSource;
import app.clean.junk.model.JunkGroup;
import app.scan.result.ScanProvider;
import app.scan.result.ScanResult2;
import app.clean.model.ScanType;

public final class ScanRequest implements ScanProvider {

    public final ScanType scanType;
    public final ArrayList<JunkGroup> items;

    public ScanRequest(ScanType scanType, ArrayList<JunkGroup> items) {
        // Only scanType is null-checked; items may be null.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.scanType = scanType;
        this.items = items;
    }

    @Override
    public ScanResult2 getScanResult() {
        // Each call builds a fresh source over the same items list.
        LocalDataSource dataSource = new LocalDataSource(this.scanType, this.items);
        return dataSource;
    }

}
