/*
 * Checked exception that pairs a numeric error code with its message; getCode returns the code.
 */
package app.remote;

public class ApiException extends Exception {

    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
