/*
 * Formats durations as Chinese hour-and-minute text, from milliseconds or from whole minutes; both
 * methods truncate toward zero, return "0 分钟" below one minute, and leave out the minutes when
 * they are zero.
 */
package app.battery.util;

public class TimeFormatter {

    /**
     * 将毫秒数格式化为成组的时间字符串
     * 规则：
     * 0ms -> "0 分钟"
     * 小于1分钟 -> "0 分钟"
     * 1-59分钟 -> "X分钟"
     * 1小时及以上 -> "X小时Y分钟"（如果分钟为0，则只显示"X小时"）
     *
     * @param milliseconds 时间（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDuration(long milliseconds) {
        // 处理0或小于1分钟的情况
        if (milliseconds < 60000) { // 小于1分钟
            return "0 分钟";
        }

        // 计算小时和分钟
        long hours = milliseconds / (60 * 60 * 1000);
        // Example: 5,400,000 ms gives hours 1 and minutes 30, so "1小时30分钟"; 3,659,000 ms gives
        // hours 1 and minutes 0, so only "1小时".
        long minutes = (milliseconds % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (milliseconds % (60 * 1000)) / 1000;

        // 构建返回字符串
        StringBuilder sb = new StringBuilder();

        if (hours >= 1) {
            // 大于等于1小时
            sb.append(hours).append("小时");

            if (minutes > 0) {
                // 有剩余分钟
                sb.append(minutes).append("分钟");
            }
        } else {
            // 小于1小时，显示分钟数
            sb.append(minutes).append("分钟");
        }
        return sb.toString();
    }

    // 接受分钟数直接输入
    public static String formatMinutes(int totalMinutes) {
        // Zero and negative counts both land here.
        if (totalMinutes < 1) {
            return "0 分钟";
        }

        if (totalMinutes < 60) {
            // 小于1小时，只显示分钟
            return totalMinutes + "分钟";
        } else {
            // 计算小时和剩余分钟
            long hours = totalMinutes / 60;
            // Example: 125 gives hours 2 and minutes 5, so "2小时5分钟"; 120 gives minutes 0 and just
            // "2小时".
            long minutes = totalMinutes % 60;

            if (minutes > 0) {
                return hours + "小时" + minutes + "分钟";
            } else {
                return hours + "小时";
            }
        }
    }
}
