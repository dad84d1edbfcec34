/*
 * Supplies the provider spec, returning a new DataServiceClassProvider and a new
 * ProviderAuthorities on every call, with nothing cached.
 */
package app.bootstrap;

import app.residual.provider.Authorities;
import app.residual.provider.ClassHolder;
import app.residual.provider.ProviderSpec;

public final class ComponentFactory implements ProviderSpec {
    @Override
    public ClassHolder getClassHolder() {
        return new DataServiceClassProvider();
    }

    @Override
    public Authorities getAuthorities() {
        return new ProviderAuthorities();
    }
}
