/*
 * Common type for battery entries, each reporting an integer type code.
 */
package model;

public interface BatteryInfo {
    public int getType();
}
