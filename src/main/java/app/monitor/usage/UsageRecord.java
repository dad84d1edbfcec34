package app.monitor.usage;

import android.text.TextUtils;

import java.util.ArrayList;

/*
 * Timestamps, a last-used time and a counter. Serialized as "t1:t2;last-count",
 * with entries joined by "_".
 */
public class UsageRecord {

    public ArrayList<Long> times = new ArrayList<>();

    public long lastUsed;
    public int count;

    /**
     * Record times [5, 7], lastUsed 9, count 2 gives "5:7;9-2". A second record gives e.g.
     * "5:7;9-2_3;3-1".
     */
    public static String serialize(ArrayList<UsageRecord> records) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < records.size(); i++) {
            if (i != 0) {
                sb.append("_");
            }
            final UsageRecord ui = records.get(i);

            //写入时间列表
            for (int j = 0; j < ui.times.size(); j++) {
                if (j != 0) {
                    sb.append(":");
                }
                sb.append(ui.times.get(j));
            }

            //写入最后使用时间和次数
            sb.append(";"); //隔开每个条目的属性
            sb.append(ui.lastUsed);
            sb.append("-"); //每个条目内时间和使用次数隔开
            sb.append(ui.count);
        }
        return sb.toString();
    }

    public static ArrayList<UsageRecord> parse(String data) {
        final ArrayList<UsageRecord> list = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return list;
        }

        //按照条目进行分割
        final String[] items = data.split("_");
        final int count = items.length;
        // Each entry is parsed in its own try, so a parse failure affects only that entry.
        for (int i = 0; i < count; i++) {
            final String si = items[i];
            final UsageRecord ui = new UsageRecord();
            try {

                // 分割时间、次数和最后使用时间
                final String[] timesAndRead = si.split("-");
                // A malformed entry is still added, as a blank record with no times, lastUsed 0
                // and count 0.
                if (timesAndRead.length != 2) {
                    list.add(ui);
                    continue;
                }

                // 解析次数
                final int localRead = Integer.parseInt(timesAndRead[1]);
                ui.count = localRead;

                // 分割时间和最后使用时间
                final String[] splitTimes = timesAndRead[0].split(";");
                if (splitTimes.length != 2) {
                    list.add(ui);
                    continue;
                }

                // 解析最后使用时间
                long last = Long.parseLong(splitTimes[1]);
                ui.lastUsed = last;

                // 解析时间列表
                final String timeString = splitTimes[0];
                final String[] times = timeString.split(":");
                for (String tj : times) {
                    ui.times.add(Long.parseLong(tj));
                }
                list.add(ui);
            } catch (Exception e) {
                // The entry is kept with the fields parsed before the failure
                list.add(ui);
            }
        }

        return list;
    }

    public ArrayList<Long> getTimes() {
        return times;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public void addTime(long time) {
        times.add(time);
    }

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }
}
