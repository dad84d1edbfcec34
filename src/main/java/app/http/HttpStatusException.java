package app.http;

import java.io.IOException;

/** An HTTP status of 400 or more. */
public class HttpStatusException extends IOException {
    public HttpStatusException(String message) {
        super(message);
    }
}
