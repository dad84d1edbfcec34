/*
 * Records one charging interval as start and end times and battery levels, with -1 meaning not yet
 * set.
 */
package app.log;

public final class ChargeTimer {

    /**
     * The -1 defaults let callers tell an unset value from a real reading.
     */
    public long startMillis = -1L;
    public long endMillis = -1L;
    public int startLevel = -1;
    public int endLevel = -1;

    public final void setEndLevel(int endLevel) {
        this.endLevel = endLevel;
    }

    public final long getEndMillis() {
        return endMillis;
    }

    /**
     * Subtracts without checking whether either end is set: 1000 to 61000 gives 60000, both unset
     * give 0, and only start set gives a negative value.
     */
    public final long getElapsedMillis() {
        return endMillis - startMillis;
    }

    public final void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public final void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public final void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public final int getStartLevel() {
        return startLevel;
    }

    public final long getStartMillis() {
        return startMillis;
    }

    public final int getEndLevel() {
        return endLevel;
    }
}
