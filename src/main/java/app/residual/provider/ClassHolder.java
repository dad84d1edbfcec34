/*
 * Exposes a single Class object to callers that need a type.
 */
package app.residual.provider;

public interface ClassHolder {
    Class<?> getType();
}
