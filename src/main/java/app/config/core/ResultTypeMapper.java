package app.config.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper to a BaseWorker; null input throws NullPointerException before
 * Reflect.parseWorker runs.
 */
public final class ResultTypeMapper extends Lambda<BaseWorker> implements Function1<Object, BaseWorker> {
    public static final ResultTypeMapper INSTANCE = new ResultTypeMapper();

    @Override
    public final BaseWorker invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Reflect.parseWorker(Reflect.INSTANCE, it);
    }

    public ResultTypeMapper() {
        super(1);
    }
}
