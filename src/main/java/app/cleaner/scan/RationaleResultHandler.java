/*
 * Creates a new ComponentFactory on every call and initializes ServiceLocator.lazyFirst. The other
 * lambdas in this package cast that value to ProviderSpec.
 */
package app.cleaner.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.bootstrap.ComponentFactory;
import app.bootstrap.Placeholder;

public final class RationaleResultHandler extends Lambda implements Function0 {

    public static final RationaleResultHandler INSTANCE = new RationaleResultHandler();

    @Override
    public Object invoke() {
        // Reading ServiceLocator.placeholder triggers ServiceLocator's static initialization if it
        // has not run yet.
        Placeholder factory = ServiceLocator.placeholder;
        return new ComponentFactory();
    }

    public RationaleResultHandler() {
        super(0);
    }
}
