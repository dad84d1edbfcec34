/*
 * Scan result exposing its junk groups as an ArrayList and a total size.
 */
package app.scan.result;

import java.util.ArrayList;

import app.clean.junk.model.JunkGroup;

public interface ScanResult2 {
    ArrayList<JunkGroup> getData();
    long getTotalSize();
}
