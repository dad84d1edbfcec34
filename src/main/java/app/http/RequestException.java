/*
 * Checked exception that carries only a message string.
 */
package app.http;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
