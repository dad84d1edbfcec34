/*
 * Wraps the target and source label providers in lazy holders on construction.
 */
package app.battery;

import kotlin.LazyKt;

public class BatteryBootstrap {


    public BatteryBootstrap() {
        LazyKt.lazy(TargetLabelProvider.INSTANCE);
        LazyKt.lazy(SourceLabelProvider.INSTANCE);
    }
}
