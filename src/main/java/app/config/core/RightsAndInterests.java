/*
 * Holds an immutable pair of an int has and a long endTime, compared and hashed by both fields so
 * equal instances act as one key in hash collections.
 */
package app.config.core;

/**
 * 功能权益数据结构。
 */
public final class RightsAndInterests {

    public final int has;
    public final long endTime;

    public RightsAndInterests(int has, long endTime) {
        this.has = has;
        this.endTime = endTime;
    }

    public final int getHas() {
        return this.has;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RightsAndInterests)) {
            return false;
        }
        RightsAndInterests other = (RightsAndInterests) obj;
        if (has != other.has) {
            return false;
        }
        return endTime == other.endTime;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: for has=1 and endTime=5, Long.hashCode gives 5, so the hash is
        // 1*31+5=36.
        return has * 31 + Long.hashCode(endTime);
    }

    @Override
    public String toString() {
        return "RightsAndInterests(has=" + has + ", endTime=" + endTime + ")";
    }
}
