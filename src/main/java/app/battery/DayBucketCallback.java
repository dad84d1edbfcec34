/*
 * Callback adapter that turns a list of ChargeTimer entries into a map keyed by local midnight and
 * hands that map to the wrapped callback.
 */
package app.battery;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.log.ChargeTimer;
import app.log.callback.Callback;

public final class DayBucketCallback implements Callback {
    public final Callback<Map<Long, List<ChargeTimer>>> callback;

    public DayBucketCallback(Callback<Map<Long, List<ChargeTimer>>> callback) {
        this.callback = callback;
    }

    // Groups the entries by the start of their day and passes the groups on.
    @Override
    public void onResult(Object o) {
        List<ChargeTimer> list = (List) o;
        long millis;
        ArrayMap<Long, List<ChargeTimer>> arrayMap = new ArrayMap<>();
        if (!list.isEmpty()) {
            for (ChargeTimer chargeTimer : list) {
                // Each entry is filed under the day in which it ended, not the day it started.
                millis = chargeTimer.getEndMillis();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(millis);
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND in the default
                // time zone; for example, an end time of 14:30:05.250 becomes 00:00:00.000 on the
                // same date.
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                millis = instance.getTimeInMillis();
                // The list for a day is created the first time that day appears, so later entries
                // for the same day are appended to it.
                if (arrayMap.get(Long.valueOf(millis)) == null) {
                    arrayMap.put(Long.valueOf(millis), new ArrayList<>());
                }
                List<ChargeTimer> dayList = arrayMap.get(Long.valueOf(millis));
                if (dayList != null) {
                    dayList.add(chargeTimer);
                }
            }
        }
        // An empty input still produces a call, with an empty map.
        this.callback.onResult(arrayMap);
    }
}
