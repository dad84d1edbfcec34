/*
 * Holds fixed time spans in milliseconds and three string key names. Each one is exposed both as a
 * public static field and through a static getter that returns that same field. The week value is
 * built from the day value, so changing dayMillis changes both.
 */
package app.battery.constants;

/**
 * 常量类，包含一天的时间毫秒数常量，一周的时间毫秒数常量，
 * where_from的键名常量，key_save_task的键名常量，
 * battery_file_name的键名常量
 */
public final class BatteryConstants {

    /**
     * 一天的毫秒
     */
    public static final long dayMillis = 24 * 60 * 60 * 1000;

    /**
     * 一周的毫秒
     */
    public static final long weekMillis = dayMillis * 7L;

    /**
     * Save task key
     */
    public static final String keySaveTask = "key_save_task";

    /**
     * 电池文件
     */
    public static final String batteryFileName = "battery_file_name";

    /**
     * Where from
     */
    public static final String whereFrom = "where_from";

    /**
     * 一周
     */
    public static final long getWeekMillis() {
        // Evaluates to 7 × 86,400,000 = 604,800,000 ms.
        return weekMillis;
    }

    /**
     * 一天
     */
    public static final long getDayMillis() {
        // The day value 24*60*60*1000 = 86,400,000 is computed in int arithmetic before widening
        // to long, which fits well below Integer.MAX_VALUE.
        return dayMillis;
    }

    /**
     * 来源
     */
    public static final String getWhereFrom() {
        return whereFrom;
    }

    /**
     * 保存任务
     */
    public static final String getKeySaveTask() {
        return BatteryConstants.keySaveTask;
    }

    /**
     * 电池文件
     */
    public static final String getBatteryFileName() {
        return BatteryConstants.batteryFileName;
    }

}
