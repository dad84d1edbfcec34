/*
 * Gives access to the result of a scan as a ScanResult2.
 */
package app.scan.result;

public interface ScanProvider {
    ScanResult2 getScanResult();
}
