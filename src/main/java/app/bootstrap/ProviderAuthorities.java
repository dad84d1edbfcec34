/*
 * Builds the three content-provider authority strings by appending a fixed suffix to the context's
 * package name, so package a.b yields a.b.FileIndexProvider. Each getter returns an empty string
 * while the lazily cached context is null.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import app.residual.provider.Authorities;

public final class ProviderAuthorities extends ContextHolder implements Authorities {
    @Override
    public String getFileAuthorities() {
        return getContext() == null ? "" : Intrinsics.stringPlus(getContext().getPackageName(), ".FileIndexProvider");
    }

    @Override
    public String getResidualAuthorities() {
        return getContext() == null ? "" : Intrinsics.stringPlus(getContext().getPackageName(), ".ResidualProvider");
    }

    @Override
    public String getCacheRuleAuthorities() {
        return getContext() == null ? "" : Intrinsics.stringPlus(getContext().getPackageName(), ".CacheRuleProvider");
    }
}
