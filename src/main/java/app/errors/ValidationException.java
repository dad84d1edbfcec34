/*
 * Unchecked BundleException that validateKey throws for names over 60 characters.
 */
package app.errors;

public class ValidationException extends BundleException {
    public ValidationException(String message) {
        super(message);
    }
}
