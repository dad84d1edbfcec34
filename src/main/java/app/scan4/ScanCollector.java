/*
 * Marker interface that adds nothing to Creator; ScanResultCollector implements it.
 */
package app.scan4;

import app.factory.Creator;

public interface ScanCollector extends Creator {
}
