/*
 * Supplies the context held by PowerMonitor as a zero-argument function, usable as a lazy
 * initializer; each invoke reads the context again.
 */
package app.battery;

import app.log.PowerMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetLabelProvider extends Lambda implements Function0 {
    public static final TargetLabelProvider INSTANCE = new TargetLabelProvider();

    @Override
    public Object invoke() {
        return PowerMonitor.INSTANCE.getContext();
    }

    public TargetLabelProvider() {
        super(0);
    }
}
