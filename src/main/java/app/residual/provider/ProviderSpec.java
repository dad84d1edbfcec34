/*
 * Pairs a set of provider authorities with a class holder.
 */
package app.residual.provider;

public interface ProviderSpec {
    Authorities getAuthorities();

    ClassHolder getClassHolder();
}
