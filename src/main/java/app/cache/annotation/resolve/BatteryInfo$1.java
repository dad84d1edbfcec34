package app.cache.annotation.resolve;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

public final class BatteryInfo$1 extends Lambda<Map<String, String>>
        implements kotlin.jvm.functions.Function0<Map<String, String>> {
    public static final BatteryInfo$1 INSTANCE = new BatteryInfo$1();

    @Override
    public final Map<String, String> invoke() {
        return new LinkedHashMap<>();
    }

    public BatteryInfo$1() {
        super(0);
    }
}
