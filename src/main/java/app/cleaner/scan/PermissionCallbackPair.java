/*
 * Returns the authorities of the value in ServiceLocator.lazyFirst, cast to ProviderSpec. It
 * initializes lazyThird, which ServiceLocator.getAuthorities casts to Authorities.
 */
package app.cleaner.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.residual.provider.ProviderSpec;

public final class PermissionCallbackPair extends Lambda implements Function0 {

    public static final PermissionCallbackPair INSTANCE = new PermissionCallbackPair();

    @Override
    public Object invoke() {
        return ((ProviderSpec)ServiceLocator.lazyFirst.getValue()).getAuthorities();
    }

    public PermissionCallbackPair() {
        super(0);
    }
}
