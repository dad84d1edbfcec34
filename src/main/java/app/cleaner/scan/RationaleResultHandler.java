package app.cleaner.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.provider.DefaultProviderSpec;
import app.provider.Placeholder;

public final class RationaleResultHandler extends Lambda implements Function0 {

    public static final RationaleResultHandler INSTANCE = new RationaleResultHandler();

    /**
     * Supplies the DefaultProviderSpec held by lazyFirst. Its lazy runs this at most once.
     */
    @Override
    public Object invoke() {
        Placeholder factory = ServiceLocator.placeholder;
        return new DefaultProviderSpec();
    }

    public RationaleResultHandler() {
        super(0);
    }
}
