package defPackage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import guide.lib.core.paid.ui.CommodityAdapter;

/**
 * Builds the screen's single CommodityAdapter lazily on the first getCommodityAdapter call; the
 * shared instance holds no state.
 */
public final class CommodityAdapterFactory extends Lambda<CommodityAdapter> implements Function0<CommodityAdapter> {
    public static final CommodityAdapterFactory INSTANCE = new CommodityAdapterFactory();

    @Override
    public final CommodityAdapter invoke() {
        return new CommodityAdapter(0, 1, null);
    }

    public CommodityAdapterFactory() {
        super(0);
    }
}
