package app.monitor.usage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;

import analytics.core.DeviceProbe;
import analytics.core.EventType;
import app.monitor.receiver.ThrottledTask;
import app.monitor.tasks.TaskHost;
import app.cache.policy.CachePolicies;
import app.monitor.MonitorSettings;

/*
 * On event 4, updates the usage records stored under "s_u_l_t" and
 * increments the counter stored under "s_u_l_c".
 */
@SuppressLint("LongLogTag")
public class UsageReportTask extends ThrottledTask {


    public UsageReportTask(Context context, TaskHost host) {
        super(context, host);
    }

    /**
     * Every stored record whose last use falls in the window with now is updated, so more than one
     * may change. A new entry is added only when none match, which includes an empty list.
     */
    public final void recordUsage() {
        final long now = System.currentTimeMillis();
        final Context context = getContext();
        final String localTime = MonitorSettings.Prefs.readString(context, "s_u_l_t");
        final ArrayList<UsageRecord> records = UsageRecord.parse(localTime);

        final Calendar localCa = Calendar.getInstance();
        final Calendar prevCa = Calendar.getInstance();
        boolean firstAccess = true;
        for (UsageRecord ri : records) {
            final boolean newAccess = DeviceProbe.isWithinWindow(localCa, prevCa, ri.getLastUsed(), now);
            if (newAccess) {
                firstAccess = false;
                // 是否需要增加时间条目
                final ArrayList<Long> times = ri.getTimes();
                // At most 10 time points are kept per record, but count keeps growing.
                if (times.size() < 10) { // 每条记录最多记录10个时间点
                    ri.addTime(now);
                }
                // 更新次数和时间
                ri.increment();
                ri.setLastUsed(now);
            }
        }
        if (firstAccess) {
            // No record matched — add a new entry to the usage list
            final UsageRecord newR = new UsageRecord();
            newR.addTime(now);
            newR.increment();
            newR.setLastUsed(now);
            records.add(newR);
        }
        final String data = UsageRecord.serialize(records);
        //存储记录和次数
        final Bundle bundle = new Bundle();
        bundle.putString("s_u_l_t", data);
        // The total under "s_u_l_c" grows on every call. Both keys are written together in one
        // bundle.
        bundle.putInt("s_u_l_c", MonitorSettings.Prefs.readInt(context, "s_u_l_c") + 1);
        MonitorSettings.Prefs.writeBundle(context, bundle);
    }

    @Override
    public int getPeriod() {
        return 3;
    }

    @Override
    public void onEvent(EventType event) {
        // Only event type 4 records usage, and all other events are ignored.
        if (event.type == 4) {
            recordUsage();
        }
    }

    @Override
    public int getMaxCount() {
        return 4;
    }

    @Override
    public CachePolicies.DurationSetting getDuration() {
        return null;
    }

    @Override
    public String getPrefKey() {
        return null;
    }
}
