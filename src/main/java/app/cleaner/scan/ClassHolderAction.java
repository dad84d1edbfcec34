/*
 * Returns the class holder of the value in ServiceLocator.lazyFirst, cast to ProviderSpec. It
 * initializes lazyFourth, so reading lazyFourth also forces lazyFirst.
 */
package app.cleaner.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.residual.provider.ProviderSpec;

public final class ClassHolderAction extends Lambda implements Function0 {

    public static final ClassHolderAction INSTANCE = new ClassHolderAction();

    @Override
    public Object invoke() {
        return ((ProviderSpec)ServiceLocator.lazyFirst.getValue()).getClassHolder();
    }

    public ClassHolderAction() {
        super(0);
    }
}
