/*
 * Contract for a scanner that is started for a ScanType, reports whether it is running, and passes
 * what it finds to a CleanCallback.
 */
package app.scan3;

import java.util.ArrayList;

import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;

public interface ScanCallback {
    void setCallback(CleanCallback callback);

    boolean isScanning(ScanType scanType);

    void startScan(ScanType scanType, CleanCallback callback);

    void mergeResults(ArrayList<JunkNode> array, CleanListener listener);
}
