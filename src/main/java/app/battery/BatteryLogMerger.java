/*
 * Combines three maps keyed by a group start time into one list of ChargeCounter entries and
 * passes that list to the callback. The source and target maps hold lists of ChargeTimer intervals
 * whose level changes are summed and converted to energy using the current battery charge; the
 * third map supplies durations. One lookup map from key to counter makes each start time yield a
 * single counter shared by all three passes. toTimer builds a ChargeTimer spanning two BatteryLog
 * entries.
 */
package app.battery;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log.BatterySnapshot;
import app.log.ChargeCounter;
import app.log.ChargeTimer;
import app.log.PowerMonitor;
import app.log.entries.BatteryLog;
import app.log.callback.Callback;
import kotlin.jvm.internal.Ref;

/**
 * 将三组按起始时间分组的数据合并为 ChargeCounter 列表，并交给回调。
 */
public final class BatteryLogMerger {

    /**
     * Does nothing unless all three refs hold values, so a call made while any input is still
     * unset has no effect.
     */
    public static final void merge(Ref.ObjectRef source, Ref.ObjectRef target,
                                   Ref.ObjectRef batteryStat, Callback callback) {
        if (source.element != null && target.element != null) {
            if (batteryStat.element == null) {
                return;
            }
            ArrayList chargeCounters = new ArrayList();
            final ArrayMap add = new ArrayMap();
            BatterySnapshot snapshot = PowerMonitor.INSTANCE.getSnapshot();
            double batteryCharge;
            if (snapshot == null) {
                // With no snapshot the charge is 0, so every source and target energy becomes 0.
                batteryCharge = 0.0;
            } else {
                batteryCharge = snapshot.getBatteryCharge();
            }
            Map map = (Map) source.element;
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ChargeCounter chargeCounter = new ChargeCounter();
                    chargeCounter.setStartTime(((Number) entry.getKey()).longValue());
                    chargeCounter.setCount(((List) entry.getValue()).size());
                    Iterator iterator = ((List) entry.getValue()).iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        ChargeTimer chargeTimer = (ChargeTimer) iterator.next();
                        // Sums absolute level changes, so rises and drops both add; e.g. timers 20
                        // to 50 and 60 to 40 give 30 + 20 = 50.
                        i += Math.abs(chargeTimer.getStartLevel() - chargeTimer.getEndLevel());
                    }
                    // Treats level points as percent of batteryCharge: 50 points with
                    // batteryCharge 4000 gives 50 * 4000 / 100 = 2000, and the long cast drops any
                    // fraction.
                    chargeCounter.setSourceEnergy((long) ((i * batteryCharge) / 100.0d));
                    add.put(entry.getKey(), chargeCounter);
                    chargeCounters.add(chargeCounter);
                }
            }
            Map map2 = (Map) target.element;
            if (map2 != null) {
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    // Lookup uses key equality, so a start time present in both maps updates the
                    // counter made in the source pass.
                    ChargeCounter chargeCounter2 = (ChargeCounter) add.get(entry2.getKey());
                    // A start time found only here gets a new counter whose count and source
                    // energy are left unset.
                    if (chargeCounter2 == null) {
                        chargeCounter2 = new ChargeCounter();
                        chargeCounter2.setStartTime(((Number) entry2.getKey()).longValue());
                        add.put(entry2.getKey(), chargeCounter2);
                        chargeCounters.add(chargeCounter2);
                    }
                    Iterator iterator2 = ((List) entry2.getValue()).iterator();
                    int i2 = 0;
                    while (iterator2.hasNext()) {
                        ChargeTimer chargeTimer2 = (ChargeTimer) iterator2.next();
                        i2 += Math.abs(chargeTimer2.getStartLevel() - chargeTimer2.getEndLevel());
                    }
                    chargeCounter2.setTargetEnergy((long) ((i2 * batteryCharge) / 100.0d));
                }
            }
            Map map3 = (Map) batteryStat.element;
            if (map3 != null) {
                for (Map.Entry entry3 : (Set<Map.Entry>) map3.entrySet()) {
                    ChargeCounter chargeCounter3 = (ChargeCounter) add.get(entry3.getKey());
                    if (chargeCounter3 == null) {
                        chargeCounter3 = new ChargeCounter();
                        chargeCounter3.setStartTime(((Number) entry3.getKey()).longValue());
                        add.put(entry3.getKey(), chargeCounter3);
                        chargeCounters.add(chargeCounter3);
                    }
                    // The duration is copied straight from the map value with no unit conversion.
                    chargeCounter3.setDuration(((Number) entry3.getValue()).longValue());
                }
            }
            // Counters arrive in first-seen order: source keys, then new target keys, then new
            // duration keys.
            callback.onMerged(chargeCounters);
        }
    }

    /**
     * Copies timestamps and levels from the first log as start and the second as end; their order
     * is not checked.
     */
    public static final ChargeTimer toTimer(BatteryLog batteryLog,
                                            BatteryLog batteryLog2) {
        ChargeTimer chargeTimer = new ChargeTimer();
        chargeTimer.setStartMillis(batteryLog.getTimestamp());
        chargeTimer.setEndMillis(batteryLog2.getTimestamp());
        chargeTimer.setStartLevel(batteryLog.getLevel());
        chargeTimer.setEndLevel(batteryLog2.getLevel());
        return chargeTimer;
    }

}
