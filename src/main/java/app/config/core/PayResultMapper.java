/*
 * Stateless shared mapper that rejects a null input before parsing, then hands it to
 * VipRepository's refund-result parser and returns the RefundRecord it builds.
 */
package app.config.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultMapper extends Lambda<RefundRecord> implements Function1<Object, RefundRecord> {
    public static final PayResultMapper INSTANCE = new PayResultMapper();

    @Override
    public final RefundRecord invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VipRepository.access$parseRefundResult(VipRepository.INSTANCE, it);
    }

    public PayResultMapper() {
        super(1);
    }
}
