package app.battery;

import java.util.List;
import java.util.Map;

import app.log.ChargeCounter;
import app.log.ChargeTimer;
import app.log.callback.Callback;
import lib.runtime.internal.CounterMap;

public final class TotalsCallback implements Callback {

    public final CounterMap<Map<Long, List<ChargeTimer>>> weekly;

    public final CounterMap<Map<Long, List<ChargeTimer>>> daily;

    public final CounterMap<Map<Long, Long>> totalsCounter;
    public final Callback<List<ChargeCounter>> callback;

    public TotalsCallback(CounterMap<Map<Long, Long>> totalsCounter, CounterMap<Map<Long, List<ChargeTimer>>> weekly, CounterMap<Map<Long, List<ChargeTimer>>> daily, Callback<List<ChargeCounter>> callback) {
        this.totalsCounter = totalsCounter;
        this.weekly = weekly;
        this.daily = daily;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        Map map = (Map) o;
        // Stores the received totals into the shared counter, then merges it with the two per-day
        // counters through the same merge call RecordUpdateCallback uses.
        this.totalsCounter.value = map;
        BatteryLogMerger.merge(this.weekly, this.daily, this.totalsCounter, callback);
    }
}
