/*
 * Stateless shared mapper that parses goods groups from a raw response and, as a side effect,
 * stores them in VipRepository's goods group cache.
 */
package app.config.core;

import java.util.List;

import trade.battery.matrices.ixdezo.api.VipGoodsGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VipGoodsGroupListMapper extends Lambda<List<? extends VipGoodsGroup>>
        implements Function1<Object, List<? extends VipGoodsGroup>> {
    public static final VipGoodsGroupListMapper INSTANCE = new VipGoodsGroupListMapper();

    @Override
    public final List<VipGoodsGroup> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 缓存并返回商品分组列表
        VipRepository.setGoodsGroupCache(VipRepository.access$parseGoodsGroups(VipRepository.INSTANCE, it));
        // Returns the cache getter's value rather than the parsed list, so callers get whatever
        // the cache holds right after the store.
        return VipRepository.getGoodsGroupCache();
    }

    public VipGoodsGroupListMapper() {
        super(1);
    }
}
