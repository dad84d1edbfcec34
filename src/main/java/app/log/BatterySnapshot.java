/*
 * Immutable record of one battery reading. It holds twenty-three public final fields, set once by
 * the constructor and read either directly or through getters. Several getters are aliases that
 * return the same field under different names, so a value placed in one slot shows up under each
 * of them. equals and hashCode cover every field, so two snapshots are equal only when all
 * readings match. toString prints no battery values, only the default class-and-hash form.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

public final class BatterySnapshot {

    // toSnapshot (app.battery.BatteryStatsReader) fills the slots by position, so several hold
    // other values than their names say: scale the charge current (µA), current the capacity (mAh),
    // energy the remaining charge (mAh), chargeCounter the time left to charge, timeRemaining the
    // time on battery, and timestamp up to uptime further estimated durations (ms).
    public final BatteryStatus status;
    /**
     * charging and pluggedIn are independent flags; nothing here ties them to status or plugType.
     */
    public final boolean charging;
    public final boolean pluggedIn;
    public final int level;
    public final int scale;
    public final int voltage;
    public final int temperature;
    public final PlugType plugType;
    public final double current;
    public final double energy;
    public final BatteryHealth health;
    public final String technology;
    public final double power;
    public final long chargeCounter;
    public final long timeRemaining;
    public final long timestamp;
    public final long dischargeTime;
    public final long timeToFull;
    public final long capacity;
    public final long lastUpdateMillis;
    public final long uptime;
    /**
     * maxLevel, minLevel, dischargeTime, plugType, technology and charging have no getter and are
     * reachable only as public fields.
     */
    public final int maxLevel;
    public final int minLevel;

    /**
     * Copies each argument straight into its field with no range or null checks, so callers must
     * pass values in exactly this positional order.
     */
    public BatterySnapshot(
            BatteryStatus status,
            boolean charging,
            boolean pluggedIn,
            int level,
            int scale,
            int voltage,
            int temperature,
            PlugType plugType,
            double current,
            double energy,
            BatteryHealth health,
            String technology,
            double power,
            long chargeCounter,
            long timeRemaining,
            long timestamp,
            long dischargeTime,
            long timeToFull,
            long capacity,
            long lastUpdateMillis,
            long uptime,
            int maxLevel,
            int minLevel
    ) {
        this.status = status;
        this.charging = charging;
        this.pluggedIn = pluggedIn;
        this.level = level;
        this.scale = scale;
        this.voltage = voltage;
        this.temperature = temperature;
        this.plugType = plugType;
        this.current = current;
        this.energy = energy;
        this.health = health;
        this.technology = technology;
        this.power = power;
        this.chargeCounter = chargeCounter;
        this.timeRemaining = timeRemaining;
        this.timestamp = timestamp;
        this.dischargeTime = dischargeTime;
        this.timeToFull = timeToFull;
        this.capacity = capacity;
        this.lastUpdateMillis = lastUpdateMillis;
        this.uptime = uptime;
        this.maxLevel = maxLevel;
        this.minLevel = minLevel;
    }

    /**
     * Delegates to Object.toString, so logs show the class name and identity hash rather than any
     * battery values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /** Battery capacity in mAh; toSnapshot passes the profile's battery.capacity in this slot. */
    public final double getBatteryCharge() {
        return current;
    }

    /** Charge current in µA; toSnapshot passes the CURRENT_NOW reading in the scale slot. */
    public final int getChargeCurrent() {
        return scale;
    }

    /** Time left to charge to full (ms); toSnapshot passes it in the chargeCounter slot. */
    public final long remainingToFull() {
        return chargeCounter;
    }

    /**
     * Returns the same chargeCounter field as remainingToFull, getChargeTime and getChargeCounter,
     * so all four always agree.
     */
    public final long getFullChargeTime() {
        return chargeCounter;
    }

    public final long getChargeTime() {
        return chargeCounter;
    }

    /** Time the remaining charge lasts on battery (ms); toSnapshot passes it in the timeRemaining slot. */
    public final long availableTime() {
        return timeRemaining;
    }

    /**
     * Alias of availableTime and getTimeRemaining, all reading timeRemaining.
     */
    public final long getRemainingTime() {
        return timeRemaining;
    }

    public final int getLevel() {
        return level;
    }

    public final BatteryStatus getStatus() {
        return status;
    }

    public final double getEnergy() {
        return energy;
    }

    public final long getCapacity() {
        return capacity;
    }

    public final int getTemperature() {
        return temperature;
    }

    public final double getPower() {
        return power;
    }

    /**
     * Reads the same field as getBatteryCharge, so it yields whatever was passed in the current
     * slot, not a separate reading.
     */
    public final double getCurrent() {
        return current;
    }

    public final long getLastUpdateMillis() {
        return lastUpdateMillis;
    }

    public final boolean isPluggedIn() {
        return pluggedIn;
    }

    public final long getTimeRemaining() {
        return timeRemaining;
    }

    /**
     * Same field as getChargeCurrent.
     */
    public final int getScale() {
        return scale;
    }

    public final long getTimeToFull() {
        return timeToFull;
    }

    public final long getChargeCounter() {
        return chargeCounter;
    }

    public final int getVoltage() {
        return voltage;
    }

    public final BatteryHealth getHealth() {
        return health;
    }

    public final long getUptime() {
        return uptime;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Compares all twenty-three fields in declaration order and returns false at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatterySnapshot)) {
            return false;
        }
        BatterySnapshot other = (BatterySnapshot) o;
        // Enum fields compare by reference, which is exact since each constant is a singleton.
        if (status != other.status) {
            return false;
        }
        if (charging != other.charging) {
            return false;
        }
        if (pluggedIn != other.pluggedIn) {
            return false;
        }
        if (level != other.level) {
            return false;
        }
        if (scale != other.scale) {
            return false;
        }
        if (voltage != other.voltage) {
            return false;
        }
        if (temperature != other.temperature) {
            return false;
        }
        if (plugType != other.plugType) {
            return false;
        }
        // Double.compare instead of == makes NaN equal to NaN and tells 0.0 apart from -0.0,
        // matching Double.hashCode below so that equal snapshots hash alike.
        if (Double.compare(current, other.current) != 0) {
            return false;
        }
        if (Double.compare(energy, other.energy) != 0) {
            return false;
        }
        if (health != other.health) {
            return false;
        }
        // Null-safe comparison: two null technology values are equal, and null never equals a
        // non-null string.
        if (!Intrinsics.areEqual(technology, other.technology)) {
            return false;
        }
        if (Double.compare(power, other.power) != 0) {
            return false;
        }
        if (chargeCounter != other.chargeCounter) {
            return false;
        }
        if (timeRemaining != other.timeRemaining) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        if (dischargeTime != other.dischargeTime) {
            return false;
        }
        if (timeToFull != other.timeToFull) {
            return false;
        }
        if (capacity != other.capacity) {
            return false;
        }
        if (lastUpdateMillis != other.lastUpdateMillis) {
            return false;
        }
        if (uptime != other.uptime) {
            return false;
        }
        if (maxLevel != other.maxLevel) {
            return false;
        }
        // The last field decides the result directly, so reaching here means every earlier field
        // matched.
        return minLevel == other.minLevel;
    }

    /**
     * Folds the fields in the same order as equals using the usual multiply-by-31 scheme, with
     * booleans counting as 1 or 0; for example, status hash h and charging true give (h*31+1)*31
     * before pluggedIn is added.
     */
    @Override
    public int hashCode() {
        // status, plugType and health are dereferenced here, so hashCode throws
        // NullPointerException if any of them is null, even though equals accepts null for them.
        int result = status.hashCode() * 31;
        result = (result + (charging ? 1 : 0)) * 31;
        result = (((((((((result + (pluggedIn ? 1 : 0)) * 31 + level) * 31 + scale) * 31 + voltage)
                * 31 + temperature) * 31 + plugType.hashCode()) * 31 + Double.hashCode(current))
                * 31 + Double.hashCode(energy)) * 31 + health.hashCode()) * 31;
        // technology alone is null-guarded and contributes 0 when absent, in line with the
        // null-safe check in equals.
        return (((((((((((result + (technology == null ? 0 : technology.hashCode())) * 31
                + Double.hashCode(power)) * 31
                + Long.hashCode(chargeCounter)) * 31 + Long.hashCode(timeRemaining)) * 31
                + Long.hashCode(timestamp)) * 31
                + Long.hashCode(dischargeTime)) * 31 + Long.hashCode(timeToFull)) * 31
                + Long.hashCode(capacity)) * 31 + Long.hashCode(lastUpdateMillis)) * 31
                + Long.hashCode(uptime)) * 31 + maxLevel) * 31 + minLevel;
    }
}
