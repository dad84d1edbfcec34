package app.core.main.battery.common;

/**
 * Formats a duration in milliseconds for display.
 */
public class DurationFormat {

    // Formats milliseconds as hours and minutes; anything under one minute gives an empty string.
    public static String format(long j) {
        if (j < 60000) {
            return "";
        }
        if (j < 3600000) {
            long j2 = j / 60000;
            long i = (j % 60000) / 1000;
            return j2 + "分钟";
        }
        long i;
        long j2 = j / 3600000;
        long j3 = (j % 3600000) / 60000;
        i = (j % 60000) / 1000;
        // An exact number of hours, like 7,200,000 ms, prints hours only; seconds never appear in
        // the result.
        if (j3 <= 0) {
            return j2 + "小时";
        }
        return j2 + "小时" + j3 + "分钟";
    }
}
