/*
 * Callback that stores the map it receives in the totals box and then runs BatteryLogMerger.merge
 * over the shared boxes.
 */
package app.battery;

import java.util.List;
import java.util.Map;

import app.log.ChargeCounter;
import app.log.ChargeTimer;
import app.log.callback.Callback;
import kotlin.jvm.internal.Ref;

public final class TotalsCallback implements Callback {

    public final Ref.ObjectRef<Map<Long, List<ChargeTimer>>> weekly;

    public final Ref.ObjectRef<Map<Long, List<ChargeTimer>>> daily;

    public final Ref.ObjectRef<Map<Long, Long>> totalsCounter;
    public final Callback<List<ChargeCounter>> callback;

    /**
     * The constructor takes totalsCounter first, but merge receives it last.
     */
    public TotalsCallback(Ref.ObjectRef<Map<Long, Long>> totalsCounter, Ref.ObjectRef<Map<Long, List<ChargeTimer>>> weekly, Ref.ObjectRef<Map<Long, List<ChargeTimer>>> daily, Callback<List<ChargeCounter>> callback) {
        this.totalsCounter = totalsCounter;
        this.weekly = weekly;
        this.daily = daily;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        Map map = (Map) o;
        // The received map replaces whatever the shared box held, so merge sees the latest totals.
        this.totalsCounter.element = map;
        BatteryLogMerger.merge(this.weekly, this.daily, this.totalsCounter, callback);
    }
}
