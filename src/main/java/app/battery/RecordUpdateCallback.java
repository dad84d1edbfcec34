/*
 * Callback that stores the map it receives into the first of three shared ObjectRef boxes and then
 * runs BatteryLogMerger.merge over all three boxes.
 */
package app.battery;

import java.util.List;
import java.util.Map;

import app.log.ChargeCounter;
import app.log.ChargeTimer;
import app.log.callback.Callback;
import kotlin.jvm.internal.Ref;

public final class RecordUpdateCallback implements Callback {
    public final Ref.ObjectRef<Map<Long, List<ChargeTimer>>> dailyCounter;
    public final Callback<List<ChargeCounter>> callback;

    public RecordUpdateCallback(Ref.ObjectRef<Map<Long, List<ChargeTimer>>> dailyCounter, Ref.ObjectRef<Map<Long, List<ChargeTimer>>> summariesByDay, Ref.ObjectRef<Map<Long, Long>> totals, Callback<List<ChargeCounter>> callback) {
        this.dailyCounter = dailyCounter;
        this.summariesByDay = summariesByDay;
        this.totals = totals;
        this.callback = callback;
    }

    public final Ref.ObjectRef<Map<Long, Long>> totals;

    public final Ref.ObjectRef<Map<Long, List<ChargeTimer>>> summariesByDay;

    @Override
    public void onResult(Object o) {
        Map map = (Map) o;
        // ObjectRef is a mutable box, so this assignment is visible to any other holder of the
        // same ref before merge reads it.
        this.dailyCounter.element = map;
        // Refs go to merge in the order dailyCounter, summariesByDay, totals.
        BatteryLogMerger.merge(this.dailyCounter, this.summariesByDay, this.totals, callback);
    }
}
