/*
 * Two attribution kinds, each carrying an integer code: UNNATURAL 0, NATURAL 1.
 */
package app.init.core;

public enum AttributionInfo {
    UNNATURAL(0),
    NATURAL(1);
    public final int value;

    AttributionInfo(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
