package app.battery;

import java.util.Map;

public final class CounterUtil {
    // Adds the amount to the value stored under the key, or stores the amount when there is none yet.
    public static final void add(Map<Long, Long> map, long key, long amount) {
        Long current = map.get(Long.valueOf(key));
        if (current == null) {
            current = null;
        } else {
            // Example: with {5=3}, add(map, 5, 4) leaves {5=7}. Long addition wraps on overflow.
            map.put(Long.valueOf(key), Long.valueOf(current.longValue() + amount));
        }
        if (current == null) {
            map.put(Long.valueOf(key), Long.valueOf(amount));
        }
    }
}
