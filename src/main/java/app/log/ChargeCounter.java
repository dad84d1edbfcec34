/*
 * Mutable per-day tally of battery use: mAh used, mAh charged and screen-on time, plus a count and
 * start, end and last-seen times. Every field is public and also exposed through plain getters and
 * setters, so callers may update it either way. None of these setters validate or combine values.
 */
package app.log;

public final class ChargeCounter {

    /**
     * Fields start at Java's default 0, so an unset counter reads as zero, unlike ChargeTimer,
     * which uses -1.
     */
    public int count;
    public long startTime;
    public long endTime;
    public long lastSeen;
    /** mAh used that day (discharge level points times capacity). */
    public long sourceEnergy;
    /** mAh charged that day. */
    public long targetEnergy;
    /** Screen-on time that day, in ms. */
    public long duration;

    /**
     * Stores the value as given; negative or decreasing totals are not rejected.
     */
    public final void setSourceEnergy(long sourceEnergy) {
        this.sourceEnergy = sourceEnergy;
    }

    public final long getSourceEnergy() {
        return sourceEnergy;
    }

    public final void setTargetEnergy(long targetEnergy) {
        this.targetEnergy = targetEnergy;
    }

    public final long getTargetEnergy() {
        return targetEnergy;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getCount() {
        return count;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getLastSeen() {
        return lastSeen;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setMarker(long marker) {

    }
}
