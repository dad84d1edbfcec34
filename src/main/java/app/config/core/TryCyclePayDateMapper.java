/*
 * Stateless shared mapper from a raw response object to TryCyclePayDate: a null input is rejected
 * by the Kotlin null check, and all parsing is left to VipRepository through its shared INSTANCE.
 */
package app.config.core;

import trade.battery.matrices.ixdezo.api.TryCyclePayDate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TryCyclePayDateMapper extends Lambda<TryCyclePayDate>
        implements Function1<Object, TryCyclePayDate> {
    public static final TryCyclePayDateMapper INSTANCE = new TryCyclePayDateMapper();

    @Override
    public final TryCyclePayDate invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VipRepository.access$parseTryCyclePayDate(VipRepository.INSTANCE, it);
    }

    public TryCyclePayDateMapper() {
        super(1);
    }
}
