/*
 * Holds one Placeholder and four Lazy values whose initializers are the lambdas in this package.
 * Nothing is built until getValue is first called, and lazyThird and lazyFourth each read
 * lazyFirst when they initialize.
 */
package app.cleaner.scan;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.residual.provider.Authorities;
import app.bootstrap.Placeholder;

public final class ServiceLocator {

    public static final Placeholder placeholder = new Placeholder();

    public static final Lazy lazyFirst = LazyKt.lazy(RationaleResultHandler.INSTANCE);

    public static final Lazy lazySecond = LazyKt.lazy(MarkShownAction.INSTANCE);

    public static final Lazy lazyThird = LazyKt.lazy(PermissionCallbackPair.INSTANCE);

    public static final Lazy lazyFourth = LazyKt.lazy(ClassHolderAction.INSTANCE);

    /**
     * Forces lazyThird, which in turn forces lazyFirst, and casts the result to Authorities.
     */
    public static final Authorities getAuthorities() {
        return (Authorities) lazyThird.getValue();
    }
}
