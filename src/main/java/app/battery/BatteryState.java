/*
 * Holds the latest battery readings as mutable static fields, shared by all code in the process
 * that reads or writes them. Numeric fields start at -1 and enum fields at unknown or none, so
 * readers can tell a field that has not been set from a real zero.
 */
package app.battery;

import app.log.BatteryHealth;
import app.log.BatteryStatus;
import app.log.PlugType;

/**
 * 一个电池状态容器，用于保存电池相关信息。
 *
 * 说明：
 *  - 所有字段均为 public static。
 *  - 数值字段初始值为 -1，枚举字段初始为 UNKNOWN / NONE。
 */
public final class BatteryState {
    /**
     * The instance carries no data of its own; every value lives in the static fields.
     */
    public static final BatteryState INSTANCE = new BatteryState();

    public static BatteryStatus status;
    public static int level;

    /**
     * label and present are not set in the static block, so they start as null and false.
     */
    public static String label;
    public static int scale;
    public static int voltage;
    public static int temperature;

    public static double capacity;
    public static double power;
    public static double chargeRate;
    public static double voltageNow;

    public static double currentNow;
    public static double timeToFull;
    public static double timeToEmpty;

    public static boolean present;
    public static PlugType plugType;

    public static double ampHours;
    public static int cycleCount;
    public static BatteryHealth health;

    public static double energyNow;

    static {
        status = BatteryStatus.BATTERY_STATUS_UNKNOWN;
        level = -1;
        scale = -1;
        voltage = -1;
        temperature = -1;
        capacity = -1.0;
        power = -1.0;
        chargeRate = -1.0;
        voltageNow = -1.0;
        currentNow = -1.0;
        timeToFull = -1.0;
        timeToEmpty = -1.0;

        plugType = PlugType.NONE;

        ampHours = -1.0;
        cycleCount = -1;
        health = BatteryHealth.BATTERY_HEALTH_UNKNOWN;

        energyNow = -1.0;
    }

    @Override
    public String toString() {
        // Returns the default Object text, not the battery values.
        return super.toString();
    }
}
