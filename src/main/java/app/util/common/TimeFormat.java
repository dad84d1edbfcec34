/*
 * Turns millisecond durations into short Chinese time strings and epoch-millisecond strings into
 * dates. formatDuration shows hours and minutes, or minutes and padded seconds. formatCompact
 * shows seconds, minutes, or hours and minutes, capped at 99 hours 59 minutes. formatTimestamp
 * uses the shared static yyyy-MM-dd formatter in the default time zone.
 */
package app.util.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 格式化时长
    public static String formatDuration(long duration) {
        // Anything below one second, including negative input, returns "0秒".
        if (duration < 1000) {
            return "0秒";
        }
        // 将毫秒转换为秒
        long seconds = duration / 1000;
        long remainingSeconds = seconds % 60;

        // 将秒转换为分钟
        long minutes = seconds / 60;
        long remainingMinutes = 0;
        long hours = 0;

        // 将分钟转换为小时
        if (minutes >= 60) {
            hours = minutes / 60;
            remainingMinutes = minutes % 60;
        } else {
            remainingMinutes = minutes;
        }
        String secondsStr = remainingSeconds < 10 ? "0" + remainingSeconds + "秒" : remainingSeconds + "秒";
        // Minutes are zero-padded only when there is an hour part. For example, 3,725,000 ms gives
        // 1 hour and 2 minutes, so the result is "1时02分".
        String minuteStr = (remainingMinutes < 10 && hours < 1) ? remainingMinutes + "分" : (remainingMinutes < 10) ? "0" + remainingMinutes + "分" : remainingMinutes + "分";
        String hourStr = hours < 10 ? hours + "时" : (hours > 1000) ? 1000 + "时" : hours + "时";
        hours = (hours > 1000) ? 1000 : hours;
        // With no hours, the result is minutes plus seconds: 125,000 ms gives "2分05秒". Hours are
        // capped at 1000 before this test.
        return hours != 0 ? hourStr + minuteStr : minuteStr + secondsStr;
    }

    /**
     * 将毫秒时间转换为中文时间，支持秒、分钟和小时。
     * 分钟 >= 60 时以小时表示。
     * 不足 1 分钟时以秒表示。
     * 小时最大为 99 小时 59 分钟。
     */
    public static String formatCompact(long milliseconds) {

        // 将毫秒转换为秒
        long totalSeconds = milliseconds / 1000;

        // 计算分钟和剩余秒数
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        // 如果分钟小于 60，直接返回分钟
        if (minutes < 60) {
            // 45,000 ms gives 0 minutes and returns "45秒". 90,000 ms gives "1分钟" because leftover
            // seconds are dropped.
            if (minutes == 0) {
                // 不足 1 分钟时返回秒数
                return seconds + "秒";
            }
            return (seconds < 10) ? minutes + "分钟" : minutes + "分钟";
        } else {
            // 计算小时和分钟
            long hours = minutes / 60;
            if (hours > 99) {
                // 99 小时 59 分钟
                return 99 + "小时" + 59 + "分钟";
            }
            // 3,720,000 ms is 62 minutes, which is 1 hour with 2 minutes left, so the result is
            // "1小时2分钟".
            minutes = minutes % 60;

            // 返回小时和分钟
            return (seconds < 10)
                    ? hours + "小时" + minutes + "分钟"
                    : hours + "小时" + minutes + "分钟";
        }
    }

    public static String formatTimestamp(String timestamp) {
        // The string must be a decimal number of epoch milliseconds; other text makes parsing
        // throw NumberFormatException.
        long time = new Long(timestamp).longValue();
        Date d = new Date(time);
        String format = dateFormat.format(d);
        return format;
    }
}
