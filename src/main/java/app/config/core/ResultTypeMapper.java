package app.config.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper to the rights answer; null input throws NullPointerException before
 * it is parsed.
 */
public final class ResultTypeMapper extends Lambda<RightsAndInterests> implements Function1<Object, RightsAndInterests> {
    public static final ResultTypeMapper INSTANCE = new ResultTypeMapper();

    @Override
    public final RightsAndInterests invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VipRepository.access$parseRightsAndInterests(VipRepository.INSTANCE, it);
    }

    public ResultTypeMapper() {
        super(1);
    }
}
