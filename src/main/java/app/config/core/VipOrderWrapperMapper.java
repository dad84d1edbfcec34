/*
 * Stateless shared mapper that turns a raw response into a ListHolder of VipOrder through
 * VipRepository's order-page parser.
 */
package app.config.core;

import trade.battery.matrices.ixdezo.api.VipOrder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.codec.stream.ListHolder;
import kotlin.jvm.functions.Function1;

public final class VipOrderWrapperMapper extends Lambda<ListHolder<VipOrder>>
        implements Function1<Object, ListHolder<VipOrder>> {
    public static final VipOrderWrapperMapper INSTANCE = new VipOrderWrapperMapper();

    @Override
    public final ListHolder<VipOrder> invoke(Object it) {
        // Runs first so that a null input never reaches the parser.
        Intrinsics.checkNotNullParameter(it, "it");
        return VipRepository.access$parseOrderPage(VipRepository.INSTANCE, it);     // 返回VIP订单包装集合
    }

    public VipOrderWrapperMapper() {
        super(1);
    }
}
