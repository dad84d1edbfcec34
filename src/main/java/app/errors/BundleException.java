/*
 * Unchecked exception that carries only a message for bundle-handling errors.
 */
package app.errors;

public class BundleException extends RuntimeException {
    public BundleException(String msg) {
        super(msg);
    }
}
