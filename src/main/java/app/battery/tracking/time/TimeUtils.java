/*
 * Static helpers for the battery records. They format timestamps, durations and one-decimal
 * numbers. They also compute local-time month boundaries and calendar facts. All of them use the
 * device's default time zone and locale. The boxed Long and Integer parameters throw
 * NullPointerException on null when they are unboxed.
 */
package app.battery.tracking.time;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static String formatDateTime(Long millis) {
        Date now = new Date();
        now.setTime(millis.longValue());
        // A new SimpleDateFormat is built on each call, so the method can be called from several
        // threads at once. The output is in local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(now);
    }

    /**
     * Below one second, and for any negative value, the result is "0秒". For 75000 ms: 75 s, so the
     * seconds are 15, the minutes 1 and the hours 0, giving "1分15秒". For 3725000 ms: 3725 s, so
     * the minutes are 62, which becomes 1 hour and 2 minutes, giving "1时02分".
     */
    public static String formatDuration(Long millis) {
        if (millis.longValue() < 1000) {
            return "0秒";
        }
        long second = millis.longValue() / 1000;
        long seconds = second % 60;
        long minutes = second / 60;
        long hours = 0;
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        String secondsText;
        if (seconds < 10) {
            secondsText = "0" + seconds + "秒";
        } else {
            secondsText = seconds + "秒";
        }
        String minutesText;
        // Minutes are zero-padded only when an hours part comes before them.
        if (minutes < 10 && hours < 1) {
            minutesText = minutes + "分";
        } else if (minutes < 10) {
            minutesText = "0" + minutes + "分";
        } else {
            minutesText = minutes + "分";
        }
        String hoursText;
        if (hours < 10) {
            hoursText = hours + "时";
        } else {
            // Hours are capped at 1000
            if (hours > 1000) {
                hours = 1000;
            }
            hoursText = hours + "时";
        }
        // With hours shown, seconds are dropped
        if (hours != 0) {
            return hoursText + minutesText;
        }
        return minutesText + secondsText;
    }

    public static Long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // First day of the current month, 00:00:00
        calendar.set(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return Long.valueOf(calendar.getTimeInMillis());
    }

    public static Long getMillisOfDay(Integer day) {
        // The day is 1-based. Day 1 gives the month start, and day 3 gives the month start plus 2
        // × 86400000 ms.
        return Long.valueOf(getMonthStartMillis().longValue() + TimeUnit.DAYS.toMillis((long) (day.intValue() - 1)));
    }

    public static String formatOneDecimal(float number) {
        return new DecimalFormat("0.0").format((double) number);
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * The month is 1-based (2 is February). Any value not listed, including values outside 1 to
     * 12, returns 31.
     */
    public static int getDaysInMonth(int month, int year) {
        switch (month) {
            case 2:
                if (isLeapYear(year)) {
                    return 29;
                }
                return 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    public static int getDayOfMonth(Long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis.longValue());
        return calendar.get(5);
    }
}
