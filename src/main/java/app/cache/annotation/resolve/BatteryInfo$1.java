package app.cache.annotation.resolve;

import java.util.LinkedHashMap;
import java.util.Map;

import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u907u93eu907u92eu932u932u93cu92c_2;

public final class BatteryInfo$1 extends u907u93eu907u92eu932u932u93cu92c_2<Map<String, String>>
        implements u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u930u92cu93cu93eu94bu92e.u92cu93cu91cu93c<Map<String, String>> {
    public static final BatteryInfo$1 INSTANCE = new BatteryInfo$1();

    @Override
    public final Map<String, String> invoke() {
        return new LinkedHashMap<>();
    }

    public BatteryInfo$1() {
        super(0);
    }
}
