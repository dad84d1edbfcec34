/*
 * Builds a new VipGoodsAdapter each time it is invoked. The shared INSTANCE is handed to
 * LazyKt.lazy, so the activity creates its adapter once, on first access.
 */
package defPackage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.h5.viewmodel.VipGoodsAdapter;

public final class CommodityAdapterFactory extends Lambda<VipGoodsAdapter> implements Function0<VipGoodsAdapter> {
    public static final CommodityAdapterFactory INSTANCE = new CommodityAdapterFactory();

    @Override
    public final VipGoodsAdapter invoke() {
        return new VipGoodsAdapter();
    }

    public CommodityAdapterFactory() {
        super(0);
    }
}
