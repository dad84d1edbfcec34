package app.init.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import u907u92cu93cu942u930u92eu942u942u91c.u932u91fu93e.u92eu92cu942u932u942_2;

public interface BatteryInfo {

    List<LifecycleModule> collect();

    /**
     * Holds the default body of collect, with the implementing instance passed in explicitly.
     */
    static final class Defaults {
        public static List<LifecycleModule> collect(BatteryInfo batteryInfo) {
            Intrinsics.checkNotNullParameter(batteryInfo, "this");
            return u92eu92cu942u932u942_2.फू();
        }
    }
}
