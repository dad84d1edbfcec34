package app.init.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public interface BatteryInfo {

    List<ApplicationLifecycleListener> collect();

    /**
     * Holds the default body of collect, with the implementing instance passed in explicitly.
     */
    static final class Defaults {
        public static List<ApplicationLifecycleListener> collect(BatteryInfo batteryInfo) {
            Intrinsics.checkNotNullParameter(batteryInfo, "this");
            return CollectionsKt.emptyList();
        }
    }
}
